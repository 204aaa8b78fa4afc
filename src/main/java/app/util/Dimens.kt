/*
 * Screen width and display density shared across the process, both 0 until assigned.
 */
package app.util

object Dimens {

    var screenWidth : Int = 0

    var density : Float = 0F
}

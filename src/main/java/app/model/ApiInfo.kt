/*
 * Holds mutable ad switches and display settings; ad flags default to 1, other numbers to 0, and
 * the IP and country list to empty.
 */
package app.model

data class ApiInfo(
    var showAd :Int = 1,
    var adBanner :Int = 1,
    var adVideo :Int = 1,
    var adInterstitial :Int = 1,
    var adNative :Int = 1, // 原生 广告

    var userIP :String = "", // 用户ip

    var bannerContentType :Int = 0,
    var bannerTextType :Int = 0,
    var proportion :Int = 0,// 控制比例
    var showCount :Int = 0,
    var countries:MutableList<String> = ArrayList()
)

/*
 * Four footer states, one for each view getter in LoadMoreViewProvider.
 */
package app.ui.loadmore.provider

/**
 * The states a load-more footer shows.
 */
enum class LoadMoreState {
    Complete,
    Loading,
    Fail,
    End
}

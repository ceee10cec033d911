package unnamed

/** The search screen's view under the name the activity uses: [SearchView]. */
typealias DramaSearchView = SearchView

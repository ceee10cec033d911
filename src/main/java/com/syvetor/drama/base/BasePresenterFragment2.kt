package com.syvetor.drama.base


/** 播放页 Fragment 的基类名，即 BasePresenterFragment */
typealias BasePresenterFragment2<P> = BasePresenterFragment<P>

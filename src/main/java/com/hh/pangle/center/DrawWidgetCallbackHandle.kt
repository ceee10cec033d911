package com.hh.pangle.center

import unnamed.DrawFeedFactory
import unnamed.QuizDrawWidgetHandler

/** The handle the host gets with a built draw-video page: it moves and pauses the page through its feed. */
class DrawWidgetCallbackHandle(feed: DrawFeedFactory.DrawFeedHolder) : QuizDrawWidgetHandler.Holder,
    QuizDrawWidgetHandler.Listener by feed

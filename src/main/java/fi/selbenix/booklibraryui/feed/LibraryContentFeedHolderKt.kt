package fi.selbenix.booklibraryui.feed

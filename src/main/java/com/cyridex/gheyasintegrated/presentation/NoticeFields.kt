package com.cyridex.gheyasintegrated.presentation

import com.cyridex.gheyasintegrated.data.source.remote.obj.Notice

// A notice's remote fields under the names NoticeActivity reads.
val Notice.picUrl: Any? get() = PicUrl

val Notice.subject: String? get() = Subject

val Notice.body: String? get() = Body

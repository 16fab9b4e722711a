/*
 * Shows one Notice passed in the intent's "notice" extra: its picture, subject and body, each
 * hidden when null, plus a button whose click goes to MultiActionClickListener. If the extra is
 * missing or not a Notice, the as? cast gives null, so the views keep their layout defaults and
 * the button gets no listener.
 */
package com.cyridex.gheyasintegrated.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cyridex.gheyasintegrated.data.source.remote.obj.Notice
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import app.ui.callbacks.MultiActionClickListener

class NoticeActivity : Activity() {
    private lateinit var imageView: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var button: MaterialButton

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice) // تنظیم layout

        imageView = findViewById(R.id.image)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        button = findViewById(R.id.button)

        // دریافت داده‌ها از intent
        val notice = intent.getSerializableExtra("notice") as? Notice

        // Runs only for a non-null notice; below, Glide loads with the application context, so the
        // load is not cancelled when this activity stops.
        notice?.let {
            // نمایش تصویر (اگر وجود دارد)
            if (it.picUrl == null) {
                // GONE removes the image from the layout, so it leaves no empty space.
                imageView.visibility = View.GONE
            } else
            Glide.with(applicationContext).load(it.picUrl).into(imageView)

            // نمایش عنوان (اگر وجود دارد)
            if (it.subject != null) {
                title.text = it.subject
            } else {
                title.visibility = View.GONE
            }

            // نمایش توضیحات (اگر وجود دارد)
            if (it.body != null) {
                description.text = it.body
            } else {
                description.visibility = View.GONE
            }

            // کلیک دکمه
            button.setOnClickListener(MultiActionClickListener(0,
                it, this))
        }
    }
}

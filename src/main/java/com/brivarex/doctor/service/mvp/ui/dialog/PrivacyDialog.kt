/*
 * Shows HTML privacy content in a WebView inside a dialog that cannot be cancelled, with agree,
 * disagree and back buttons. initView binds the views, routes all three buttons to onClick and
 * enables JavaScript. setContent uses those bound views, so it must run after initView. It loads
 * the HTML string and hides the progress bar once a page finishes. Agree and disagree only invoke
 * callbacks the caller sets, while back walks the WebView history and reloads the stored HTML when
 * the previous entry is the inline page.
 */
package com.brivarex.doctor.service.mvp.ui.dialog

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.widget.dialog.BaseDialog
import timber.log.Timber

class PrivacyDialog(context: Context)
    : BaseDialog(context, R.style.hkwbasedialog), View.OnClickListener {

    private var mOnAgreeClickListener: (() -> Unit)? = null
    private var mOnDisagreeClickListener: (() -> Unit)? = null
    private lateinit var mWebPrivacy: WebView
    private lateinit var mBtnDisagree: TextView
    private lateinit var mBtnAgree: TextView
    private lateinit var mClpb: ContentLoadingProgressBar
    /**
     * Counts finished page loads after setContent installs the client; it is only logged.
     */
    private var stackDepth = 0
    /**
     * The last HTML passed to setContent, kept so the back button can reload it.
     */
    private var mContent: String ?= null
    private lateinit var mBackBtn: ImageView


    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun initView() {
        mWebPrivacy = findViewById(R.id.web_privacy)
        mBtnDisagree = findViewById(R.id.btn_cancel)
        mBtnAgree = findViewById(R.id.btn_confirm)
        mClpb = findViewById(R.id.clpb)
        mBackBtn = findViewById(R.id.tv_back)

        mBtnDisagree.text = "拒绝并退出"
        mBtnAgree.text = "同意"

        mBtnAgree.setOnClickListener(this)
        mBtnDisagree.setOnClickListener(this)
        mBackBtn.setOnClickListener(this)
        // Neither the back key nor a tap outside closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setHorzMargin(30)

        mWebPrivacy.settings.javaScriptEnabled = true
    }

    override fun initData() {
    }

    fun setContent(content: String?) {
        mClpb.show()
        mContent = content
        // On null the progress bar stays shown and nothing new is loaded.
        when (content) {
            null -> return
        }
        mWebPrivacy.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        // Every finished load, including links followed inside the page, hides the progress bar,
        // shows the WebView and increments stackDepth.
        mWebPrivacy.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mClpb.hide()
                mWebPrivacy.visibility = View.VISIBLE
                super.onPageFinished(view, url)
                stackDepth++
                Timber.d("depth: %d", stackDepth)
            }
        }
    }

    override fun onClick(v: View?) {
        when {
            v === mBtnAgree -> mOnAgreeClickListener?.invoke()
            v === mBtnDisagree -> mOnDisagreeClickListener?.invoke()
            v === mBackBtn -> {
                // With no history the back button does nothing.
                if (mWebPrivacy.canGoBack()) {
                    val lastUrl = getLastUrl()
                    Timber.d("lastUrl: %s", lastUrl)
                    // Example: the content is loaded, then a link is tapped, so history is the
                    // inline data entry followed by that link. The previous entry matches the data
                    // prefix, so the stored HTML is reloaded instead of calling goBack.
                    when (lastUrl) {
                        null -> return
                        // the previous entry is the locally loaded HTML, so reload it instead of going back
                        "data:text/html;charset=utf-8;base64," -> {
                            when (mContent) {
                                null -> return
                            }
                            // The null check above is what makes the !! assertion hold.
                            mWebPrivacy.loadDataWithBaseURL(null, mContent!!, "text/html", "utf-8", null)
                        }
                        else -> mWebPrivacy.goBack()
                    }

                }
            }
        }
    }

    fun setOnAgreeClickListener(l: () -> Unit) {
        mOnAgreeClickListener = l
    }

    fun setOnDisagreeClickListener(l: () -> Unit) {
        mOnDisagreeClickListener = l
    }

    /**
     * Reads a copy of the history and returns the URL one entry before the current one, or null
     * when the history is empty.
     */
    private fun getLastUrl(): String? {
        val list = mWebPrivacy.copyBackForwardList()
        var lastUrl: String? = null
        if (list.size > 0) {
            // Example: with history [A, B] and currentIndex 1, this reads index 0, which is A.
            val tmp = list.getItemAtIndex(list.currentIndex - 1)
            if (tmp != null) {
                lastUrl = tmp.url
            }
        }
        return lastUrl
    }

}

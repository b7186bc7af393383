/*
 * Shows a Youzan page in the youZan web view and connects its auth events to YouZanViewModel. When
 * the page asks for auth, the activity registers if login is needed and otherwise logs in. A
 * successful registration then also triggers a login, and each value on loginLiveData is synced
 * into the web view. The progress bar shows while the URL loads and hides when a page finishes.
 * Back presses step through the web view's history first.
 */
package com.welmenia.media.youzan.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.youzan.R
import com.welmenia.media.youzan.YouzanManager
import com.welmenia.media.youzan.databinding.YouzanActivityBinding
import com.welmenia.media.youzan.utils.YouzanWebChromeClient
import com.welmenia.media.youzan.viewmodels.YouZanViewModel
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent
import kotlinx.coroutines.launch

@PageWhitelist
class YouZanActivity : BaseActivity(R.layout.youzan_activity) {

    // 绑定到内容区域的第一个子 View（布局由构造函数传入）
    private val binding: YouzanActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The content frame's first child is the layout inflated from the id passed to
        // BaseActivity, and this throws if nothing has been set yet. NONE skips locking because
        // the binding is only touched on the main thread.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        YouzanActivityBinding.bind(root)
    }

    private val viewModel: YouZanViewModel by viewModels()

    /**
     * Exposed as a plain field so it can be assigned directly. It must be set before onCreate, and
     * if it is null no page is loaded.
     */
    @JvmField
    var youzanUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        binding.progressBar.setColor(SkinTheme.colorPrimary())
        binding.progressBar.visibility = View.GONE

        //观察注册成功
        lifecycleScope.launch {
            // Collection is cancelled with the activity's lifecycle. States other than Success and
            // Error are ignored.
            viewModel.registerUiState.collect {
                if (it is UiState.Success) {
                    viewModel.yzLogin()
                } else if (it is UiState.Error) {
                    it.message?.let { message -> toast(message) }
                }
            }
        }

        // 观察token，同步登录信息
        viewModel.loginLiveData.observe(this) {
            // post defers the sync through the view's message queue instead of running it inside
            // the observer callback.
            binding.youZan.post {
                // sync YouzanToken
                binding.youZan.sync(it)
            }
        }

        // This only warns. The listeners are still attached and the URL still loads.
        if (!YouzanManager.isReady()) {
            toast("有赞未初始化，请检查clientId和appkey")
        }

        binding.youZan.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Skips hiding the bar once the activity is finishing.
                if (!isFinishing) {
                    binding.progressBar.hide()
                }
                super.onPageFinished(view, url)
            }
        }

        // WebChromeClient
        binding.youZan.webChromeClient = YouzanWebChromeClient(this, progressBar = binding.progressBar)

        // 设置登录事件监听器 setAuthEvent
        binding.youZan.subscribe(object : AbsAuthEvent() {
            // Register and login outcomes come back through registerUiState and loginLiveData,
            // which are observed above.
            override fun call(context: Context?, needLogin: Boolean) {
                if (needLogin) {
                    viewModel.yzRegister()
                } else {
                    viewModel.yzLogin()
                }
            }
        })

        //登录绑定
        binding.youZan.subscribe(object : AbsCheckAuthMobileEvent() {})

        youzanUrl?.let {
            binding.youZan.loadUrl(it)
            binding.progressBar.show()
        }

        // The lambda's result tells the handler whether the back press was consumed.
        addOnBackPressed(this) { isBack() }
    }

    private fun isBack(): Boolean {
        // Returns true after stepping back so the press is consumed. With no history it returns
        // false, leaving the press unhandled here.
        return if (binding.youZan.canGoBack()) {
            binding.youZan.goBack()
            true
        } else {
            false
        }
    }
}

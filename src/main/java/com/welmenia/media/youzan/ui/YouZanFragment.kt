/*
 * Hosts a Youzan web view and connects its authorization events to the view model's register and
 * login flow. When the page reports that login is needed, the view model registers; a successful
 * registration state then triggers login, and each token from loginLiveData is synced into the web
 * view. init sets up the collectors and event subscriptions before loading youzanUrl. Back presses
 * step through web history first.
 */
package com.welmenia.media.youzan.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.youzan.R
import com.welmenia.media.youzan.YouzanManager
import com.welmenia.media.youzan.databinding.YouzanFragmentBinding
import com.welmenia.media.youzan.utils.YouzanWebChromeClient
import com.welmenia.media.youzan.viewmodels.YouZanViewModel
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty

class YouZanFragment : BaseFragment(R.layout.youzan_fragment) {

    // Binding is cached on the root view's tag, keyed by the property name
    private val binding: YouzanFragmentBinding by ReadOnlyProperty<Fragment, YouzanFragmentBinding> { _, property ->
        requireView().getTag(property.name.hashCode()) as? YouzanFragmentBinding
            ?: YouzanFragmentBinding.bind(requireView()).also {
                // Later reads find the tag and skip bind; a recreated view has no tag, so it is
                // bound again.
                requireView().setTag(property.name.hashCode(), it)
            }
    }

    private val viewModel: YouZanViewModel by viewModels()

    @JvmField
    var youzanUrl: String? = null

    override fun init() {
        lifecycleScope.launch {
            // Success moves registration on to login, and Error shows its message only when one is
            // present.
            viewModel.registerUiState.collect { state ->
                if (state is UiState.Success) {
                    viewModel.yzLogin()
                } else if (state is UiState.Error) {
                    state.message?.toast()
                }
            }
        }
        viewModel.loginLiveData.observe(viewLifecycleOwner) { token ->
            binding.youZan.post {
                binding.youZan.sync(token)
            }
        }
        if (!YouzanManager.isReady()) {
            "\u6709\u8d5e\u672a\u521d\u59cb\u5316\uff0c\u8bf7\u68c0\u67e5clientId\u548cappkey".toast()
        }

        binding.youZan.setWebChromeClient(YouzanWebChromeClient(fragment = this))
        //授权事件
        binding.youZan.subscribe(object : AbsAuthEvent() {
            // When needLogin is true, registration runs first and login follows from its Success
            // state; otherwise login runs directly.
            override fun call(context: Context?, needLogin: Boolean) {
                if (needLogin) {
                    viewModel.yzRegister()
                } else {
                    viewModel.yzLogin()
                }
            }
        })
        //检测手机号码是否登录事件
        binding.youZan.subscribe(object : AbsCheckAuthMobileEvent() {})

        // A null url loads nothing.
        youzanUrl?.let {
            binding.youZan.loadUrl(it)
        }
    }

    override fun onBackClick(): Boolean {
        // Returning true consumes the back press while web history remains; otherwise the base
        // class handles it.
        return if (binding.youZan.canGoBack()) {
            binding.youZan.goBack()
            true
        } else super.onBackClick()
    }
}

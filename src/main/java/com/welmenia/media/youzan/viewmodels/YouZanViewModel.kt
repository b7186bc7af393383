/*
 * Links the current app user to a Youzan account by two separate paths. yzRegister posts the
 * client id and saved user id to the login-or-register endpoint and publishes the result in
 * registerUiState. yzLogin signs in through the Youzan SDK and publishes the token in
 * loginLiveData. Both paths report failures to registerUiState, so its observers also see login
 * errors. The code imposes no order between the two calls.
 */
package com.welmenia.media.youzan.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife

import com.drake.net.Post
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.youzan.YouzanManager
import com.welmenia.media.youzan.model.YouZanModel
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class YouZanViewModel : BaseViewModel() {

    /**
     * Starting at UiState.None lets collectors tell "not yet requested" apart from a finished
     * result.
     */
    private val _registerUiState = MutableStateFlow<UiState<YouZanModel>>(UiState.None)
    val registerUiState: StateFlow<UiState<YouZanModel>> = _registerUiState

    private val _loginLiveData = MutableLiveData<YouzanToken>()
    val loginLiveData: LiveData<YouzanToken> = _loginLiveData

    fun yzRegister() {
        scopeNetLife {
            val url = "https://account.youzan.com/api/login/native/open/login-or-register.json"
            val result = Post<BaseModel<YouZanModel>>(url) {
                param("client_id", YouzanManager.getYouZanClientId())
                param("open_user_id", UserSaved.userId)
            }.await()
            // Success needs both code 0 and non-null data. For example, code 0 with null data goes
            // to the error branch and carries the server's msg.
            if (result.code == 0 && result.data != null) {
                result.data?.let {
                    _registerUiState.update { _ -> UiState.Success(it) }
                }
            } else {
                _registerUiState.update { UiState.Error(msg = result.msg) }
            }
        }.catch {
            _registerUiState.update { _ -> UiState.Error(msg = it.message) }
        }
    }

    fun yzLogin() {
        YouzanSDK.yzlogin(
            UserSaved.userId,
            UserSaved.avatar,
            "",
            UserSaved.nickName,
            "",
            object : YzLoginCallback {
                override fun onSuccess(token: YouzanToken?) {
                    if (token != null) {
                        // postValue can be called from any thread. A null token publishes nothing,
                        // so observers get no signal in that case.
                        _loginLiveData.postValue(token)
                    }
                }

                override fun onFail(msg: String?) {
                    // Login failures reuse the register state flow, not loginLiveData.
                    _registerUiState.update { UiState.Error(msg = msg) }
                }
            })
    }
}

/*
 * Packs the main screen's shared requests into reusable pieces: flows to collect, handlers shaped
 * for Flow.catch, collectors, and suspend blocks shaped for launch. The private DefaultViewModel
 * stores what it loads in UserSaved, SkinTheme, MMKVAppSettings and MMKVTenantOwner, and passes
 * templates and tabs to the view model's onTemplateList and onBottomTabs. All requests go through
 * generateDataFlow, so a failed answer reaches the handlers as an exception with the server's
 * message.
 */
package com.welmenia.media.style.api

import android.graphics.Color
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.TemplateModel
import com.welmenia.media.style.model.UserInfoModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The requests the main screen's view model shares: user info, templates, skin, bottom tabs,
 * the user agreement and the tenant's settings.
 */
interface DefaultViewModelInterface {
    /**
     * The flow is cold: nothing is requested until it is collected.
     */
    fun updateUserInfo(): Flow<UserInfoModel>
    fun userInfoErrorHandler(): suspend FlowCollector<UserInfoModel>.(Throwable) -> Unit
    fun userInfoCollector(): suspend (UserInfoModel) -> Unit
    fun templateListErrorHandler(vm: BaseViewModel): suspend FlowCollector<List<TemplateModel>>.(Throwable) -> Unit
    fun templateListCollector(vm: BaseViewModel): suspend (List<TemplateModel>) -> Unit
    fun appSkinByTemplateIdBlock(
        map: Map<String, String>,
        templates: List<TemplateModel>?,
        show: ((List<TemplateModel>) -> Unit)?,
        tabs: ArrayList<BottomTabModel>?,
        vm: BaseViewModel
    ): suspend CoroutineScope.() -> Unit
    fun staticBottomTabByIdBlock(nodeId: String, vm: BaseViewModel): suspend CoroutineScope.() -> Unit
    fun updateProtocolBlock(): suspend CoroutineScope.() -> Unit
    fun loadConfigsBlock(tenantCode: String, block: () -> Unit, vm: BaseViewModel): suspend CoroutineScope.() -> Unit
}

fun getDefaultViewModel(): DefaultViewModelInterface = DefaultViewModel

private object DefaultViewModel : DefaultViewModelInterface {

    /**
     * The token is read when this is called, not when the flow is later collected.
     */
    override fun updateUserInfo() = Api.service.getUserInfo(UserSaved.baseToken).generateDataFlow(false)

    /**
     * Only a toast: the flow ends without a value and no error state is set.
     */
    override fun userInfoErrorHandler(): suspend FlowCollector<UserInfoModel>.(Throwable) -> Unit = { toast(it.message) }

    override fun userInfoCollector(): suspend (UserInfoModel) -> Unit = {
        UserSaved.userId = it.userId
        UserSaved.nickName = it.nickName
        UserSaved.avatar = it.avatar
    }

    /**
     * Unlike the user-info handler, a failed template list also sets the view model's error state.
     */
    override fun templateListErrorHandler(vm: BaseViewModel): suspend FlowCollector<List<TemplateModel>>.(Throwable) -> Unit = {
        toast(it.message)
        vm.showError()
    }

    override fun templateListCollector(vm: BaseViewModel): suspend (List<TemplateModel>) -> Unit = { vm.onTemplateList(it) }

    // The skin is applied first (a failed skin keeps the current one), then the tabs are handed on.
    override fun appSkinByTemplateIdBlock(
        map: Map<String, String>,
        templates: List<TemplateModel>?,
        show: ((List<TemplateModel>) -> Unit)?,
        tabs: ArrayList<BottomTabModel>?,
        vm: BaseViewModel
    ): suspend CoroutineScope.() -> Unit = {
        Api.service.getAppSkinByTemplateId(map).generateDataFlow(false)
            .onEach {
                // parseColor throws on a malformed colour. The catch below then toasts, SkinTheme
                // keeps its old colour, and topDark is not set.
                SkinTheme.primaryColor = Color.parseColor(it.primaryColor)
                SkinTheme.topDark = it.topDark
            }
            .catch { toast(it.message) }
            .collect()
        templates?.let { show?.invoke(it) }
        vm.onBottomTabs(tabs ?: arrayListOf())
    }

    /**
     * Only the first model's columns become tabs. No models or null columns give an empty list,
     * and a failed request sets the error state without any tabs.
     */
    override fun staticBottomTabByIdBlock(nodeId: String, vm: BaseViewModel): suspend CoroutineScope.() -> Unit = {
        Api.service.getBottomTabById(nodeId).generateDataFlow(false)
            .catch {
                toast(it.message)
                vm.showError()
            }
            .collect { vm.onBottomTabs(it.firstOrNull()?.columns ?: arrayListOf()) }
    }

    // The first agreement seen is kept silently; a newer one than the kept one is announced once.
    override fun updateProtocolBlock(): suspend CoroutineScope.() -> Unit = {
        Api.service.getUpdateProtocol(GlobalConfig.getInstance().tenant).generateDataFlow(false)
            .catch { toast(it.message) }
            .collect {
                // A stored 0 never toasts, so the first agreement stays silent. A stored 2 with
                // server version 3 toasts the title, and a stored 3 with version 3 does not.
                if (MMKVAppSettings.protocolVersion in 1 until it.version) toast(it.title)
                // Saved on every answer, toast or not, so a lower server version also replaces the
                // kept one.
                MMKVAppSettings.protocolVersion = it.version
            }
    }

    override fun loadConfigsBlock(tenantCode: String, block: () -> Unit, vm: BaseViewModel): suspend CoroutineScope.() -> Unit = {
        Api.service.getConfigs(tenantCode).generateDataFlow(false)
            .catch {
                toast(it.message)
                vm.showError()
            }
            .collect {
                // Null values are saved as empty strings, since both settings are non-null.
                MMKVTenantOwner.domain = it.domain.orEmpty()
                MMKVTenantOwner.signKey = it.signKey.orEmpty()
                // Runs only once both settings are saved. A successful answer with null data emits
                // nothing, so block is skipped without an error.
                block()
            }
    }
}

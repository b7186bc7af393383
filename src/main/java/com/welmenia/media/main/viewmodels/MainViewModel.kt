/*
 * Drives the main screen's bottom navigation, choosing which template to apply, loading its tabs
 * and skin, and fetching user info, protocol updates and configs. Requests run in viewModelScope,
 * and most of them are built by the delegated default view model. Those delegated blocks get this
 * instance and report back through onTemplateList and onBottomTabs, which feed templateData and
 * columnsLiveData. The choice of template reads and writes state shared through MMKVAppSettings,
 * MMKVTenantOwner and FontUtils. getStaticBottomTab must be given the template list, since it only
 * searches that list by stored id or by the isDefault flag.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.TemplateModel
import com.welmenia.media.utils.FontUtils
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {
    companion object {
        private const val TIMEOUT = 2000L
    }

    //内容页底部栏
    val columnsLiveData = MutableLiveData<List<BottomTabModel>>()

    /**
     * Only this class writes the list; observers get the read-only templateData.
     */
    private val _templateData = MutableLiveData<List<TemplateModel>>()
    val templateData: LiveData<List<TemplateModel>> = _templateData

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            // When the user is logged out, no request is made and nothing is emitted.
            if (UserSaved.isLogin()) {
                updateUserInfo()
                    .catch(userInfoErrorHandler())
                    .collectLatest(userInfoCollector())
            }
        }
    }

    override fun onTemplateList(list: List<TemplateModel>) { _templateData.value = list }

    override fun onBottomTabs(tabs: ArrayList<BottomTabModel>) = sendBottomTabModel(tabs)

    private fun sendBottomTabModel(columns: ArrayList<BottomTabModel>) {

        // Each tab's position is recorded with its jump target, and any tab marked isStartUp is
        // recorded as the selected one.
        columns.forEachIndexed { index, it ->
            NavigationIndexHelper.addIndex(index, it.jumpId, it.jumpContentType)
            if (it.isStartUp) {
                NavigationIndexHelper.addSelected(index)
                //启动默认页面的tab
            }
        }
        // -1 means no tab asked to be the start page, so the first position is used, even when the
        // list is empty.
        if (NavigationIndexHelper.selected == -1) {
            NavigationIndexHelper.addSelected(0)
            //默认首页
        }
        // An empty list leaves columnsLiveData unchanged and shows the empty state instead.
        if (columns.isNotEmpty()) {
            columnsLiveData.value = columns
        } else {
            showEmpty()
        }
    }

    fun getTemplateList() {
        viewModelScope.launch {
            // The error handler and collector get this view model so they can call back into it,
            // for example through onTemplateList.
            Api.service.getBottomNavigateNodeList().generateDataFlow(false)
                .catch(templateListErrorHandler(this@MainViewModel))
                .collectLatest(templateListCollector(this@MainViewModel))
        }
    }

    fun getStaticBottomTab(templates: List<TemplateModel>,show: (list: List<TemplateModel>)->Unit = {}) {
        viewModelScope.launch {
            Api.bottomTab.generateBaseDataFlow(false)
                .catch {
                    toast(it.message)
                    showError()
                }
                .collectLatest { model ->
                    if (model.isSuccess) {
                        // Only the first node of the response is used; null data or an empty list
                        // gives null tabs, which are still passed on.
                        val data = model.data?.getOrNull(0)
                        val tabs = data?.columns
                        // For example, on a later launch where the stored id matches a template
                        // with isDefault false and status 1, that template's style is applied and
                        // its tabs are loaded by id; with any other status, the default template
                        // is used.
                        if (!MMKVAppSettings.isInitialInstall) {//不是第一次安装
                            val localDbTemplate = templates.firstOrNull { it.id == MMKVTenantOwner.bottom_navigate_id }
                            if (null == localDbTemplate || localDbTemplate.isDefault) {//如果默认的模板MMKV不存 或者 模板默认勾选了仍然使用就切换到默认的 和后台保持同步
                                localDbTemplate?.let {
                                    MMKVTenantOwner.uiStyle = it.uiStyle
                                    // The template font is applied only if no font has been set
                                    // yet, and the flag is set first so later calls skip it.
                                    if(!FontUtils.isUserSetFont){
                                        FontUtils.isUserSetFont = true
                                        FontUtils.setFont(it.fontType)
                                    }
                                    getAppSkinByTemplateId(tabs, it.id)
                                } ?: showDefaultTemplate(templates, tabs, show)
                            } else {//先本地缓存
                                if (localDbTemplate.status == 1) {//开启模板
                                    MMKVTenantOwner.uiStyle = localDbTemplate.uiStyle
                                    if(!FontUtils.isUserSetFont){
                                        FontUtils.isUserSetFont = true
                                        FontUtils.setFont(localDbTemplate.fontType)
                                    }
                                    // Unlike the other branches, this one loads tabs by node id
                                    // only and passes on neither the tabs, the template list nor
                                    // show.
                                    getStaticBottomTabById(localDbTemplate.id)
                                } else {
                                    showDefaultTemplate(templates, tabs, show)
                                }
                            }
                        } else {
                            showDefaultTemplate(templates, tabs, show)
                        }
                    } else {
                        // A response that is not a success shows the error state and then toasts
                        // the server message.
                        showError()
                        toast(model.msg)
                    }
                }
        }
    }

    private fun showDefaultTemplate(templates: List<TemplateModel>, bottomTabs: ArrayList<BottomTabModel>?,show: (list: List<TemplateModel>)->Unit = {}) {
        // When no template is marked default, nothing is stored or loaded and no error is shown.
        templates.firstOrNull { it.isDefault }?.let {
            MMKVTenantOwner.bottom_navigate_id = it.id
            MMKVTenantOwner.uiStyle = it.uiStyle
            // Here the font is always applied, whether or not one was already set, before the skin
            // request is launched.
            FontUtils.setFont(it.fontType)
            getAppSkinByTemplateId(bottomTabs, it.id,templates,show)
            FontUtils.isUserSetFont = true
        }
    }

    private fun getAppSkinByTemplateId(tabs: ArrayList<BottomTabModel>?, templateId: String, templates: List<TemplateModel>? = null,show: ((list: List<TemplateModel>)->Unit)? = null) {
        // The template id is sent as the "id" request parameter.
        viewModelScope.launch(block = appSkinByTemplateIdBlock(mapOf("id" to templateId), templates, show, tabs, this@MainViewModel))
    }

    private fun getStaticBottomTabById(nodeId: String) {
        viewModelScope.launch(block = staticBottomTabByIdBlock(nodeId, this@MainViewModel))
    }

    fun getUpdateProtocol() {
        viewModelScope.launch(block = updateProtocolBlock())
    }

    /**
     * The default tenant is read from GlobalConfig on each call that omits it.
     */
    fun loadConfigs(tenantCode: String = GlobalConfig.getInstance().tenant, block: () -> Unit) {
        viewModelScope.launch(block = loadConfigsBlock(tenantCode, block, this@MainViewModel))
    }
}

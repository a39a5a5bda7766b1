package com.example.phonetest.http

import com.example.phonetest.base.ConstantUrl
import com.example.phonetest.bean.*
import com.example.phonetest.util.PreferenceUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 接口
 */
interface ApiService {

    @POST("User/Login")
    suspend fun login(@Body req: LoginReq): Resp<UserInfo?>

    @POST("User/SendCode")
    suspend fun sendCode(@Body req: SendCodeReq): Resp<Any?>

    @POST("User/Register")
    suspend fun register(@Body req: RegisterReq): Resp<UserInfo?>

    @POST("User/GetUserInfo")
    suspend fun getUserInfo(): Resp<UserInfo?>

    @POST("User/UpdatePwd")
    suspend fun updatePwd(@Body req: ModifyPwdReq): Resp<Any?>

    @POST("User/GetDueDays")
    suspend fun getDueDays(): Resp<Int?>

    @POST("Company/GetCompanyConfig")
    suspend fun getCompanyConfig(): Resp<CompanyConfigVo?>

    @POST("Config/GetAppAgreement")
    suspend fun getappagreement(): Resp<GetAppAgreementReturnInfo?>

    @POST("Config/GetConfigByKey")
    suspend fun getConfigByKey(@Body req: GetConfigByKeyReq): Resp<GetConfigByKeyReturnInfo?>

    @POST("Call/AddCallRecord")
    suspend fun addCallRecord(@Body req: CallInfo): Resp<Int?>

    @POST("Call/GetCallStatistics")
    suspend fun getCallStatistics(): Resp<CallStatisticsInfo?>

    @POST("Card/CheckMobile")
    suspend fun checkMobile(@Body req: CheckMobileReq): Resp<Boolean?>

    @POST("Card/RecallCardsDetail")
    suspend fun recallCardsDetail(@Body req: RecallCardsDetailReq): Resp<RecallCardsDetailReturnInfo?>

    @POST("Card/UpdateCardCallSignSetting")
    suspend fun updateCardCallSignSetting(@Body req: UpdateCardCallSignSettingReq): Resp<UpdateCardCallSignReturnInfo?>

    @POST("Customer/GetCustomerList")
    suspend fun getCustomerList(@Body req: GetCustomerListReq): Resp<List<CustomerInfo>?>

    @POST("Customer/JoinCustomer")
    suspend fun joinCustomer(@Body req: JoinCustomerReq): Resp<Any?>

    @POST("Customer/EditCustomerInfo")
    suspend fun editCustomerInfo(@Body req: EditCustomerInfoReq): Resp<Any?>

    @POST("Customer/AddCustomerLabel")
    suspend fun addCustomerLabel(@Body req: AddCustomerLabelReq): Resp<Any?>

    @POST("Customer/DeleteCustomerLabel")
    suspend fun deleteCustomerLabel(@Body req: DeleteCustomerLabelReq): Resp<Any?>

    @POST("Customer/GetFollowupList")
    suspend fun getFollowupList(@Body req: GetFollowupListReq): Resp<List<FollowupListInfo>?>

    @POST("Customer/AddFollowUp")
    suspend fun addFollowUp(@Body req: AddFollowUpReq): Resp<Any?>

    @POST("Label/GetLabelList")
    suspend fun getLabelList(): Resp<List<LabelStatisticInfo>?>

    @POST("Group/GetGroupList")
    suspend fun getGroupList(): Resp<List<GetGroupListReturnInfo>?>

    @POST("Call/GetUploadToken")
    suspend fun getUploadToken(): Resp<GetUploadTokenReturnInfo?>

    @POST("Call/UpdateRecordingUrl")
    suspend fun updateRecordingUrl(@Body req: UpdateRecordingUrlReq): Resp<Any?>

    @POST("CompanyResource/GetCompanyResourceList")
    suspend fun getCompanyResourceList(@Body req: GetCompanyResourceListReq): Resp<List<CompanyResourceInfo>?>

    @POST("CompanyResource/GetCompanyResourceNumber")
    suspend fun getCompanyResourceNumber(): Resp<CompanyResourceNumber?>

    @POST("CompanyResource/SkipCompanyResource")
    suspend fun skipCompanyResource(@Body req: SkipCompanyResourceReq): Resp<Any?>

    @POST("CompanyResource/JoinHighSeas")
    suspend fun joinHighSeas(@Body req: JoinHighSeasReq): Resp<Any?>

    @POST("Call/CallbackAdd")
    suspend fun callbackAdd(@Body req: CallbackAddReq): Resp<Any?>

    companion object {
        @Volatile
        private var service: ApiService? = null

        /**
         * 接口地址：项目配置 api.base.url，未配置时为 ConstantUrl.BASE_URL
         */
        private fun baseUrl(): String =
            PropertiesUtils.getProjectConfig()?.getProperty("api.base.url")
                ?.takeIf { it.isNotEmpty() } ?: ConstantUrl.BASE_URL

        /**
         * 请求头带上当前登录用户的 token；登录状态变化后调用 resetRetrofit 重建
         */
        @JvmStatic
        fun get(): ApiService = service ?: synchronized(this) {
            service ?: run {
                val token = PreferenceUtil.getUserInfo()?.token
                val client = OkHttpClient.Builder().addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    if (token != null) request.header("Token", token)
                    chain.proceed(request.build())
                }.build()
                Retrofit.Builder().baseUrl(baseUrl()).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiService::class.java).also { service = it }
            }
        }

        @JvmStatic
        fun resetRetrofit() {
            service = null
        }
    }
}

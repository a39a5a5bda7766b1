package com.example.phonetest.bean

// 修改密码接口参数类
data class ModifyPwdReq(
    var NewPwd: String? = null,
    var OldPwd: String? = null
)

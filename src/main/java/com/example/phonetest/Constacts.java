package com.example.phonetest;

/**
 * 常量类---本地保存使用的键名
 */
public class Constacts {
    /**
     * The fields are public and non-final, so any code can reassign a key, and values saved under
     * the old name would no longer be found.
     */
    public   static  String CARD_MODE="cardMode";//卡模式
    public   static  String HUANKA="huanka";//唤卡模式
    public   static  String SELECTID="selectId";//保存当前选中的呼出电话
    public   static  String YANSHI="yanshi";//呼叫延时
    public   static  String TOKEN="token";//保存登录返回的token
    public   static  String HMLOGINNAME="hmLoginName";//保存登录的手机号
    public   static  String PHONE1="phone1";//保存呼出电话1
    public   static  String PHONE2="phone2";//保存呼出电话2
    public   static  String BANBENHAO="banbenhao";//保存版本号
    public   static  String BIND_HUANKA="bind_huanka";//蓝牙配置  唤卡模式
    public   static  String BIND_SELECTID="bind_selectId";//保存蓝牙当前选中的呼出电话
    public   static  String BIND_YANSHI="bind_yanshi";//保存蓝牙  呼叫延时
    /**
     * This key is separate from CALL_TIME, so the Bluetooth settings and the normal settings keep
     * their own remaining-call records.
     */
    public   static  String BIND_CALL_TIME="BIND_CALL_TIME";//保存蓝牙  剩余拨打次数时间
    public   static  String BIND_CALL_POSITION="BIND_CALL_POSITION";//保存蓝牙 剩余拨打次数位置
    public   static  String CALL_TIME="CALL_TIME";//保存   剩余拨打次数时间
    public   static  String CALL_POSITION="CALL_POSITION";//保存   剩余拨打次数位置
    public   static  String RECORD_STORAGE_PATH="RECORD_STORAGE_PATH";//保存录音文件存储路径
    public   static  String RECORD_OPEN="RECORD_OPEN";//保存是否开启通话录音
    public   static  String RECORD_CLOUD="RECORD_CLOUD";//保存录音是否上传云端
    public   static  String RECORD_STORAGE_SIZE="RECORD_STORAGE_SIZE";//保存录音存储空间上限（GB，-1 无限制）
    public   static  String RECORD_STORAGE_TIME="RECORD_STORAGE_TIME";//保存录音保存时长（天，-1 无限制）
    public   static  String BASE_URL_INFO="BASE_URL_INFO";//保存回拨设置返回的接口地址
    public   static  String LOCALHOST_URL="http://localhost/";//本地默认地址，回拨设置返回它时不保存
}

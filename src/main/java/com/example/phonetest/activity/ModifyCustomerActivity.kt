/*
 * Add-or-edit form for a customer. initView copies the customer and the add flag from the intent
 * into the view model, fills the fields and wires the clicks, and initData observes the view
 * model's LiveData so labels, follow-up plans, errors and the save result come back to the
 * adapters and dialogs. Labels chosen in LabelListActivity return through onActivityResult to
 * vm.addLabel, and deletions from the label adapter go to vm.delLabel. The time field is shared by
 * the pickers, the follow-up editor action and the planData observer, which clears it after each
 * list update.
 */
package com.example.phonetest.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.CustomerLabelAdapter
import com.example.phonetest.adapter.FollowupAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.databinding.ActivityModifyCustomerBinding
import com.example.phonetest.ext.formatMin
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.toast
import com.example.phonetest.vm.ModifyCustomerViewModel
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyCustomerActivity : BaseAppActivity(){
    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    /**
     * Inflated lazily on first access; onCreate sets its root as the content view.
     */
    internal val view: ActivityModifyCustomerBinding by lazy { ActivityModifyCustomerBinding.inflate(layoutInflater) }
    private val vm by viewModel<ModifyCustomerViewModel>()
    private val customerAdapter=CustomerLabelAdapter(true)
    private val followAdapter=FollowupAdapter()
    private val ADD_LABEL_REQUEST=0x01
    override fun initView() {
        setImmersionBarBlack()
        vm.customerInfo=intent.getParcelableExtra("CustomerInfo")
        vm.isAdd=intent.getBooleanExtra("IS_ADD",false)
        if(vm.isAdd){
            view.tvTitle.text="添加客户"
        }else{
            view.tvTitle.text="编辑客户"
        }
        // Labels are not given to the adapter here; postValue delivers them later to the labelData
        // observer in initData. A null customer or label list posts an empty list.
        vm.labelData.postValue(vm.customerInfo?.labels?:ArrayList())
        view.labelRV.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        customerAdapter.onDelCallBack = {
            vm.delLabel(it)
        }
        view.labelRV.adapter=customerAdapter
        // The number is shown masked and can only be edited when adding a customer.
        view.phoneEv.setText(vm.customerInfo?.customerMobile?.hidePhone())
        view.phoneEv.isEnabled=vm.isAdd
        view.nameEv.setText(vm.customerInfo?.customerName?:"")
        view.remarkEv.setText(vm.customerInfo?.remark?:"")
        view.llFanhui.onClick {
            finish()
        }
        view.save.onClick {
            val name=view.nameEv.text.toString()
            val remark=view.remarkEv.text.toString()
            var phone=view.phoneEv.text.toString()
            if(name.isEmpty()){
                showErrorDialog("请输入客户姓名")
                return@onClick
            }
            // The length check runs first, so even an unchanged masked number must be 11
            // characters long to pass it.
            if(phone.length != 11){
                showErrorDialog("请确认手机号是否正确")
                return@onClick
            }
            // An unchanged masked number is swapped back for the real one. The !! is reached only
            // when a customer exists, because a null right side never equals the non-null phone
            // text. Any other text that still contains "*" is rejected.
            if(phone==vm.customerInfo?.customerMobile?.hidePhone()){
                phone=vm.customerInfo?.customerMobile!!
            }else if(phone.contains("*")){
                showErrorDialog("请确认手机号是否正确")
                return@onClick
            }
            vm.save(name,remark,phone)
        }
        //添加标签
        view.addLabelTV.onClick {
            val intent=Intent(this,LabelListActivity::class.java)
                .putExtra("IsChooseLabel",true)
            // The chosen label comes back in onActivityResult under ADD_LABEL_REQUEST.
            startActivityForResult(intent,ADD_LABEL_REQUEST)
        }
        view.planRV.layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        view.planRV.adapter=followAdapter
        view.addPlanTV.onClick {
            // Clears the panel's inputs but leaves time as it was.
            view.chooseTimeTV.text="选择时间"
            view.followupEV.setText(null)
            view.addPlanLayout.visibility=View.VISIBLE
        }
        // 选择时间
        val mYear: Int
        val mMonth: Int
        val mDay: Int
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        mYear = calendar[Calendar.YEAR]
        // mMonth is 1-based here and shifted back by one wherever Calendar or the picker needs it.
        // For example, January gives MONTH 0, so mMonth is 1 and 0 is passed on again.
        mMonth = calendar[Calendar.MONTH] + 1
        mDay = calendar[Calendar.DATE]
        val mHour=calendar[Calendar.HOUR_OF_DAY]
        val mMinute=calendar[Calendar.MINUTE]
        val calendar2 = Calendar.getInstance()
        // Midnight of today, formatted with formatMin, is the default plan time until the user
        // picks one.
        calendar2.set(mYear, mMonth-1, mDay, 0, 0, 0)
        val defaultTime = Date(calendar2.time.time)
        time= defaultTime.formatMin()
        view.chooseTimeTV.onClick {
            // Picking a date opens a 24-hour time picker that starts at the hour and minute
            // captured when initView ran. Only after both are picked are time and the label
            // replaced.
            datePicker = DatePickerDialog(this, { _, year, month, dayOfMonth ->
                TimePickerDialog(this,{ _, hourOfDay, minute ->
                    val calendar1 = Calendar.getInstance()
                    calendar1.set(year,month,dayOfMonth,hourOfDay,minute)
                    val plantime = Date(calendar1.time.time)
                    time= plantime.formatMin()
                    view.chooseTimeTV.text=time
                },mHour,mMinute,true).show()

            }, mYear, mMonth - 1, mDay)
            datePicker?.show()
        }
        // Submits the plan on IME_ACTION_NEXT, and true consumes the action. Other actions return
        // false, so the system handles them. With no time, a toast appears and the keyboard is
        // hidden. With an empty plan, only a toast appears.
        view.followupEV.setOnEditorActionListener { _, actionId, event ->
               if(actionId== EditorInfo.IME_ACTION_NEXT){
                   val plan=view.followupEV.text.toString()
                   if(time.isNullOrEmpty()){
                       toast("请选择日期")
                       hideKeyboard(view.followupEV)
                       return@setOnEditorActionListener true
                   }
                   if(plan.isEmpty()){
                       toast("请填写情况")
                       return@setOnEditorActionListener true
                   }
                   hideKeyboard(view.followupEV)
                   vm.addPlan(time!!,plan)
                   true
               }else{
                   false
               }
        }
        //已有客户的跟进
        if(!vm.isAdd)   vm.getPlanList()
    }
    var datePicker: DatePickerDialog? = null
    var time:String?=null
    fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    override fun initData() {
        vm.labelData.observe(this, Observer {
            customerAdapter.setData(it)
        })
        // Each new plan list closes and resets the panel and sets time to null. Another plan then
        // needs a time picked again, or the check in the editor listener stops it.
        vm.planData.observe(this, Observer {
            followAdapter.setData(it)
            view.chooseTimeTV.text="选择时间"
            time=null

            view.followupEV.setText(null)
            view.addPlanLayout.visibility=View.GONE
        })
        vm.errorMessage.observe(this, Observer {
            showErrorDialog(it)
        })
        // Any emission closes the screen, whatever its value.
        vm.saveSuccessFlag.observe(this, Observer {
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes are ignored, and so is a result without a "LabelInfo" extra.
        if(RESULT_OK==resultCode){
            when(requestCode){
                ADD_LABEL_REQUEST->{
                    data?.getParcelableExtra<LabelStatisticInfo>("LabelInfo")?.let {
                        vm.addLabel(it)
                    }
                }
            }
        }
    }
}

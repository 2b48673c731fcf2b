/*
 * Registers an account from a mobile number, an SMS verification code and a password typed twice.
 * Pressing the validate button checks the phone number, starts a countdown on that button and asks
 * dataService to send a code. The type 2701 response stores a ticket. Submitting checks the form
 * in a fixed order, requires that ticket, then sends password, ticket and code. The type 2103
 * response saves the credentials, returns them to the calling activity and finishes it. This
 * fragment listens for dataService responses from initViews until onDestroyView.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.CountdownButton;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.util.PhoneNumberValidator;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import mdb.chosecountry.country.CountryActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

/**
 * Fragment for registering an account with a mobile number and a verification code.
 */
@EFragment(R.layout.fragment_register_mobile)
public class RegisterMobileFragmentBase
    extends BaseRegisterFragment
    implements FetchDataCallback,View.OnFocusChangeListener
{

    /**
     * The view fields are assigned in RegisterMobileFragment.onViewChanged from layout ids such as
     * countryNameTV and mobileNumberEdit, so they stay null until a view has been created.
     */
    @ViewById
    TextView countryNameView;
    @ViewById
    TextView areaCodeView;
    @ViewById
    EditText mobileNumberEdit;
    @ViewById
    EditText validateMessageEdit;
    @ViewById
    EditText passwordEdit;
    @ViewById
    EditText confirmPasswordEdit;
    @ViewById
    Button validateButton;

    @ViewById
    LinearLayout passwordLayout;
    @ViewById
    LinearLayout confirmLayout;
    @ViewById
    LinearLayout validateCodeLayout;
  

  /**
   * Ticket returned when the verification code was sent
   */
  private String ticket;

  /**
   * Runs at the end of RegisterMobileFragment.onViewChanged, after every field above is bound. The
   * area code shown comes from PasswordStore, and the country name is resolved from that same
   * code. All three password and code fields share this fragment as their focus listener.
   */
  @AfterViews
  void initViews() {
      areaCodeView.setText(PasswordStore.getAreaCode(getActivity()));
      countryNameView.setText(CountryNameResolver.getCountryName(getActivity(), PasswordStore.getAreaCode(getActivity())));
      dataService.registerAPIListener(this);
      passwordEdit.setOnFocusChangeListener(this);
      confirmPasswordEdit.setOnFocusChangeListener(this);
      validateMessageEdit.setOnFocusChangeListener(this);
  }

  /**
   * Finish activity when cancel button is clicked
   */
  @Click(R.id.btn_register_cancel)
  void finishActivity() {
      getActivity().finish();
  }

  @Click({R.id.btn_validate,R.id.btn_register,R.id.chose_country})
  void onViewClicked(View view) {
      // Dispatches on the clicked view's id. Any other id does nothing. 12 is the request code
      // that startActivityForResult attaches to the country picker.
      switch (view.getId()){
          case R.id.btn_validate:
              requestValidateCode();
          break;
          case R.id.btn_register:
              submitRegistration();
          break;
          case R.id.chose_country:
              Intent intent = new Intent();
              intent.setClass(getActivity(), CountryActivity.class);
              startActivityForResult(intent,12);
          break;
      }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void submitRegistration(){
      // validate the registration form before sending it
      String pwd = passwordEdit.getText().toString();
      String confirm = confirmPasswordEdit.getText().toString();
      String ver_code = validateMessageEdit.getText().toString();
      String phone_num = mobileNumberEdit.getText().toString();
      // Each check shows one toast and returns at the first failure, so the user sees one error at
      // a time. An empty phone number and an empty code share the same message here.
      if(TextUtils.isEmpty(phone_num) || TextUtils.isEmpty(ver_code)){
          showToastResId(R.string.enter_mobile_number_first);
          return;
      }
      String area_code = areaCodeView.getText().toString().trim();
      boolean valid_phone_flag = PhoneNumberValidator.isValid(area_code, phone_num);
      if (!valid_phone_flag) {
          showToastResId(R.string.mobile_number_not_correct);
          return;
      }
      // The ticket is only set by a 2701 response, so registration is refused until a code request
      // has succeeded.
      if(ticket == null){
          showToastResId(R.string.validate_code_is_error);
          return;
      }
      if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirm)){
          showToastResId(R.string.password_null);
          return;
      }
      // Passwords of 6 to 16 characters pass. For example, "abc12" (5 characters) stops here with
      // the too-short message, and a 17-character password stops at the next check.
      if(pwd.length()<6){
          showToastResId(R.string.password_too_short);
          return;
      }
      if(pwd.length()>16){
          showToastResId(R.string.password_too_long);
          return;
      }
      if(!pwd.equals(confirm)){
          showToastResId(R.string.password_not_match);
          return;
      }

      // Send the registration form
        dataService.registerMobile(pwd,ticket,ver_code);
        // The loading indicator is hidden again by either the 2103 success branch or
        // OnFetchDataFailed.
        showLoading(getString(R.string.app_loading));
  }
    private void requestValidateCode() {
        String phone_num = mobileNumberEdit.getText().toString();
        if(null == phone_num || "".equals(phone_num)){
            showToastResId(R.string.mobile_number_not_null);
        }else{
            // The area code is trimmed before validation, so a displayed " 86 " is checked as
            // "86".
            String area_code = areaCodeView.getText().toString().trim();
            boolean valid_phone_flag = PhoneNumberValidator.isValid(area_code, phone_num);
            if (!valid_phone_flag) {
                showToastResId(R.string.mobile_number_not_correct);
            }else{
                // Click and start countdown.
                startCountdown();
                // The countdown starts before this request is sent, so the button counts down even
                // if sending the code later fails.
                dataService.sendMobileVerifyCode(phone_num, area_code, "1");
            }
        }
    }

  private void startCountdown() {
      // A new CountdownButton is built on each valid click, labelled with the get_validate text.
      // Its finish listener is empty, so nothing extra happens when the countdown ends.
      CountdownButton countdown = new CountdownButton(validateButton, getString(R.string.get_validate), 60, 1);
      countdown.setListener(new CountdownButton.FinishListener() {

          @Override
          public void onFinish() {
          }
      });
      countdown.start();
      Logger.log("btn_validate-----2222");

  }

  @Override
  public void OnFetchDataSuccess(int type, int failed, String jsonObject) {
    // type selects which request answered. Any other type is ignored without hiding the loading
    // indicator.
    switch (type) {
      case 2701:
          try {
              // JSONObject.getString throws when "ticket" is absent, so that case lands in the
              // catch block. There the server message parsed from the raw response is shown.
              JSONObject json = new JSONObject(jsonObject);
              ticket = json.getString("ticket");
              Logger.log("validTicket received");
              if (ticket != null) {
                  showToastResId(R.string.validate_has_been_sent);
              } else {
                  showToast(getString(R.string.get_validate_code_is_error));
              }
          } catch (Exception e) {
              e.printStackTrace();
              showToast(ResponseParser.parseMessage(jsonObject));
          }
        break;

      case 2103:
          // On success the entered number, password and trimmed area code are saved under fixed
          // keys. The number and password are also placed in the RESULT_OK intent before the
          // activity is finished.
          hideLoading();
          showToastResId(R.string.register_success);
          PasswordStore.putString(getActivity(), "login_user_name", mobileNumberEdit.getText().toString());
          PasswordStore.putString(getActivity(), "login_password", passwordEdit.getText().toString());
          PasswordStore.putString(getActivity(), "country_code", areaCodeView.getText().toString().trim());
          getActivity().setResult(Activity.RESULT_OK, new Intent()
                  .putExtra("login_user_name", mobileNumberEdit.getText().toString())
                  .putExtra("login_password", passwordEdit.getText().toString()));
          showToastResId(R.string.register_has_been_successed);
          getActivity().finish();
        break;

      default:
          break;
    }
  }

  @Override
  public void OnFetchDataFailed(int type,  Throwable exception, String responseString) {
      // Failures of either request type end up here. Each one hides the loading indicator and
      // shows the message parsed from the response body.
      hideLoading();
      showToast(ResponseParser.parseMessage(responseString));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregistering stops later responses from reaching this fragment after its views are gone.
    // initViews registers it again when a new view is created.
    dataService.unRegisterAPIListener(this);
  }

    @CheckedChange(R.id.pwCheckbox1)
    void togglePasswordVisibility(CompoundButton buttonView,
                                         boolean isChecked) {
        // pwCheckbox1 controls the first password field. When checked, the password shows as plain
        // text; when unchecked, it is masked again.
        if (isChecked) {
            // show password
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // hide password
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @CheckedChange(R.id.pwCheckbox)
    void toggleConfirmVisibility(CompoundButton buttonView,
                                  boolean isChecked) {
        // pwCheckbox does the same for the confirmation field only.
        if (isChecked) {
            // show password
            confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // hide password
            confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
    @Override
    public void onFocusChange(View view, boolean hasfocus) {
        // The cast relies on initViews registering this listener only on EditTexts. Each id below
        // maps to one field (registerPWEdit is passwordEdit). The field's wrapping layout gets the
        // input_selected background while focused and input_normal otherwise. The mobile number
        // field has no listener, so it is never highlighted.
        EditText et = (EditText) view;
        if (et.getId() == R.id.registerPWEdit) {
            if (hasfocus) {
                passwordLayout.setBackgroundResource(R.drawable.input_selected);
            }else{
                passwordLayout.setBackgroundResource(R.drawable.input_normal);
            }
        }else if (et.getId() == R.id.registerConfirmPW) {
            if (hasfocus) {
                confirmLayout.setBackgroundResource(R.drawable.input_selected);
            }else{
                confirmLayout.setBackgroundResource(R.drawable.input_normal);
            }
        }else if (et.getId() == R.id.validateMessageEdit) {
            if (hasfocus) {
                validateCodeLayout.setBackgroundResource(R.drawable.input_selected);
            }else{
                validateCodeLayout.setBackgroundResource(R.drawable.input_normal);
            }
        }
    }

  /**
   * Callback shape that receives an entered user name and password.
   */
  public interface CredentialsCallback {
    void onCredentialsEntered(String user_name, String password);
  }
}

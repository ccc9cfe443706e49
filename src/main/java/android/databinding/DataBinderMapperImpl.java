/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * converts between a root view's string tag, a layout resource id and a small table of variable
 * names. A static table, filled once at class load, maps each of 68 layout resource ids to a dense
 * local id from 1 to 68. getDataBinder switches on that local id, checks the root view's tag
 * against the one tag that layout accepts, and constructs the binding. getLayoutId does the
 * reverse, from tag to resource id, and convertBrIdToString indexes a fixed string array. The
 * class keeps no per-instance state; the layout table is filled in a static initializer and
 * afterwards only read.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.databinding.ActivityAntAuthBinding;
import com.ixrolix.beehive.databinding.ActivityAuthenticationStatusBinding;
import com.ixrolix.beehive.databinding.ActivityBalanceDetailBinding;
import com.ixrolix.beehive.databinding.ActivityBillPaymentBinding;
import com.ixrolix.beehive.databinding.ActivityCaptchaBinding;
import com.ixrolix.beehive.databinding.ActivityCouponBinding;
import com.ixrolix.beehive.databinding.ActivityDepositBinding;
import com.ixrolix.beehive.databinding.ActivityDepositDetailBinding;
import com.ixrolix.beehive.databinding.ActivityExchangeHistoryBinding;
import com.ixrolix.beehive.databinding.ActivityIntegralBinding;
import com.ixrolix.beehive.databinding.ActivityInviteBinding;
import com.ixrolix.beehive.databinding.ActivityInvoiceBinding;
import com.ixrolix.beehive.databinding.ActivityInvoiceDetailBinding;
import com.ixrolix.beehive.databinding.ActivityInvoiceHistoryBinding;
import com.ixrolix.beehive.databinding.ActivityLicenseAuthenticationBinding;
import com.ixrolix.beehive.databinding.ActivityLoginBinding;
import com.ixrolix.beehive.databinding.ActivityLoginByPasswordBinding;
import com.ixrolix.beehive.databinding.ActivityMainBinding;
import com.ixrolix.beehive.databinding.ActivityMessageBinding;
import com.ixrolix.beehive.databinding.ActivityMyItineraryBinding;
import com.ixrolix.beehive.databinding.ActivityNavigationBinding;
import com.ixrolix.beehive.databinding.ActivityNextBinding;
import com.ixrolix.beehive.databinding.ActivityPackageDetailBinding;
import com.ixrolix.beehive.databinding.ActivityPayDepositBinding;
import com.ixrolix.beehive.databinding.ActivityPersonalBinding;
import com.ixrolix.beehive.databinding.ActivityPersonalInformationBinding;
import com.ixrolix.beehive.databinding.ActivityPromotionBinding;
import com.ixrolix.beehive.databinding.ActivityRefundScheduleBinding;
import com.ixrolix.beehive.databinding.ActivityRequestInvoiceBinding;
import com.ixrolix.beehive.databinding.ActivityReturnBinding;
import com.ixrolix.beehive.databinding.ActivitySetPasswordBinding;
import com.ixrolix.beehive.databinding.ActivitySettingBinding;
import com.ixrolix.beehive.databinding.ActivityShareBalanceBinding;
import com.ixrolix.beehive.databinding.ActivitySplashBinding;
import com.ixrolix.beehive.databinding.ActivityTakePhotoBinding;
import com.ixrolix.beehive.databinding.ActivityTaskBinding;
import com.ixrolix.beehive.databinding.ActivityWalletBinding;
import com.ixrolix.beehive.databinding.ActivityWebBinding;
import com.ixrolix.beehive.databinding.CommonTitleBinding;
import com.ixrolix.beehive.databinding.CouponHeaderBinding;
import com.ixrolix.beehive.databinding.DialogCommentBinding;
import com.ixrolix.beehive.databinding.DialogShareBinding;
import com.ixrolix.beehive.databinding.FragmentAuthenticationBinding;
import com.ixrolix.beehive.databinding.FragmentChargingBinding;
import com.ixrolix.beehive.databinding.FragmentFissionBinding;
import com.ixrolix.beehive.databinding.FragmentGoBinding;
import com.ixrolix.beehive.databinding.FragmentLicenseAuthenticationBinding;
import com.ixrolix.beehive.databinding.FragmentParkingBinding;
import com.ixrolix.beehive.databinding.FragmentShareBinding;
import com.ixrolix.beehive.databinding.FragmentTakePhotoBinding;
import com.ixrolix.beehive.databinding.FragmentVehicelBinding;
import com.ixrolix.beehive.databinding.FragmentWaitForDistributionBinding;
import com.ixrolix.beehive.databinding.ItemBalanceDetailBinding;
import com.ixrolix.beehive.databinding.ItemCouponBinding;
import com.ixrolix.beehive.databinding.ItemExchangeHistoryBinding;
import com.ixrolix.beehive.databinding.ItemIntegralBinding;
import com.ixrolix.beehive.databinding.ItemInvoiceBinding;
import com.ixrolix.beehive.databinding.ItemInvoiceHistoryBinding;
import com.ixrolix.beehive.databinding.ItemItineraryBinding;
import com.ixrolix.beehive.databinding.ItemMessageBinding;
import com.ixrolix.beehive.databinding.ItemPackageBinding;
import com.ixrolix.beehive.databinding.ItemPromotionBinding;
import com.ixrolix.beehive.databinding.ItemRentalBinding;
import com.ixrolix.beehive.databinding.ItemSaleBinding;
import com.ixrolix.beehive.databinding.ItemSchedulerBinding;
import com.ixrolix.beehive.databinding.ItemTaskBinding;
import com.ixrolix.beehive.databinding.MainMenuBinding;
import com.ixrolix.beehive.databinding.MainTabhostBinding;

/**
 * Mapper that the surrounding binding framework calls through the DataBinderMapper methods it
 * overrides. Both id translations rest on the static lookup table and the local id constants.
 * Because that data is static, every instance answers every call the same way, and creating extra
 * instances costs nothing beyond the object itself.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 68 with no gaps and no repeats, one per bindable layout, so they can
   * serve as dense switch labels. The value 0 is left unused on purpose: the lookup table returns
   * 0 for a layout it does not hold, and getDataBinder treats any value that is not positive as
   * "not a bindable layout". A new layout needs a fresh id above 68, a put in the static block, a
   * case in getDataBinder and a case in getLayoutId; if any one of these is missing, the two
   * directions of the lookup disagree.
   */
  private static final int LAYOUT_ACTIVITYANTAUTH = 1;
  private static final int LAYOUT_ACTIVITYAUTHENTICATIONSTATUS = 2;
  private static final int LAYOUT_ACTIVITYBALANCEDETAIL = 3;
  private static final int LAYOUT_ACTIVITYBILLPAYMENT = 4;
  private static final int LAYOUT_ACTIVITYCAPTCHA = 5;
  private static final int LAYOUT_ACTIVITYCOUPON = 6;
  private static final int LAYOUT_ACTIVITYDEPOSIT = 7;
  private static final int LAYOUT_ACTIVITYDEPOSITDETAIL = 8;
  private static final int LAYOUT_ACTIVITYEXCHANGEHISTORY = 9;
  private static final int LAYOUT_ACTIVITYINTEGRAL = 10;
  private static final int LAYOUT_ACTIVITYINVITE = 11;
  private static final int LAYOUT_ACTIVITYINVOICE = 12;
  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 13;
  private static final int LAYOUT_ACTIVITYINVOICEHISTORY = 14;
  private static final int LAYOUT_ACTIVITYLICENSEAUTHENTICATION = 15;
  private static final int LAYOUT_ACTIVITYLOGIN = 16;
  private static final int LAYOUT_ACTIVITYLOGINBYPASSWORD = 17;
  private static final int LAYOUT_ACTIVITYMAIN = 18;
  private static final int LAYOUT_ACTIVITYMESSAGE = 19;
  private static final int LAYOUT_ACTIVITYMYITINERARY = 20;
  private static final int LAYOUT_ACTIVITYNAVIGATION = 21;
  private static final int LAYOUT_ACTIVITYNEXT = 22;
  private static final int LAYOUT_ACTIVITYPACKAGEDETAIL = 23;
  private static final int LAYOUT_ACTIVITYPAYDEPOSIT = 24;
  private static final int LAYOUT_ACTIVITYPERSONAL = 25;
  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 26;
  private static final int LAYOUT_ACTIVITYPROMOTION = 27;
  private static final int LAYOUT_ACTIVITYREFUNDSCHEDULE = 28;
  private static final int LAYOUT_ACTIVITYREQUESTINVOICE = 29;
  private static final int LAYOUT_ACTIVITYRETURN = 30;
  private static final int LAYOUT_ACTIVITYSETPASSWORD = 31;
  private static final int LAYOUT_ACTIVITYSETTING = 32;
  private static final int LAYOUT_ACTIVITYSHAREBALANCE = 33;
  private static final int LAYOUT_ACTIVITYSPLASH = 34;
  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 35;
  private static final int LAYOUT_ACTIVITYTASK = 36;
  private static final int LAYOUT_ACTIVITYWALLET = 37;
  private static final int LAYOUT_ACTIVITYWEB = 38;
  /**
   * The ids continue from 39 without a break for the non-activity layouts (title, header and
   * dialogs, then fragments, items and the main menu and tab host). The number itself means
   * nothing beyond being unique and positive.
   */
  private static final int LAYOUT_COMMONTITLE = 39;
  private static final int LAYOUT_COUPONHEADER = 40;
  private static final int LAYOUT_DIALOGCOMMENT = 41;
  private static final int LAYOUT_DIALOGSHARE = 42;
  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 43;
  private static final int LAYOUT_FRAGMENTCHARGING = 44;
  private static final int LAYOUT_FRAGMENTFISSION = 45;
  private static final int LAYOUT_FRAGMENTGO = 46;
  private static final int LAYOUT_FRAGMENTLICENSEAUTHENTICATION = 47;
  private static final int LAYOUT_FRAGMENTPARKING = 48;
  private static final int LAYOUT_FRAGMENTSHARE = 49;
  private static final int LAYOUT_FRAGMENTTAKEPHOTO = 50;
  private static final int LAYOUT_FRAGMENTVEHICEL = 51;
  private static final int LAYOUT_FRAGMENTWAITFORDISTRIBUTION = 52;
  /**
   * Item layouts take ids 53 to 66. The ordering only groups the constants by name and has no
   * effect on lookup speed, because SparseIntArray is keyed by the resource id, not by the local
   * id.
   */
  private static final int LAYOUT_ITEMBALANCEDETAIL = 53;
  private static final int LAYOUT_ITEMCOUPON = 54;
  private static final int LAYOUT_ITEMEXCHANGEHISTORY = 55;
  private static final int LAYOUT_ITEMINTEGRAL = 56;
  private static final int LAYOUT_ITEMINVOICE = 57;
  private static final int LAYOUT_ITEMINVOICEHISTORY = 58;
  private static final int LAYOUT_ITEMITINERARY = 59;
  private static final int LAYOUT_ITEMMESSAGE = 60;
  private static final int LAYOUT_ITEMPACKAGE = 61;
  private static final int LAYOUT_ITEMPROMOTION = 62;
  private static final int LAYOUT_ITEMRENTAL = 63;
  private static final int LAYOUT_ITEMSALE = 64;
  private static final int LAYOUT_ITEMSCHEDULER = 65;
  private static final int LAYOUT_ITEMTASK = 66;
  private static final int LAYOUT_MAINMENU = 67;
  /**
   * 68 is the largest local id and equals the table's initial capacity, so filling the table in
   * the static block needs no growth step.
   */
  private static final int LAYOUT_MAINTABHOST = 68;

  // Maps resource layout ids to the local ids above; unknown layouts map to 0.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one R.layout resource id with its local id. SparseIntArray keeps its keys
    // sorted and finds them by binary search, so the order of these calls does not matter. If two
    // puts shared a key, the later one would silently replace the earlier one, and the first
    // layout would then look like an unknown layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ant_auth, LAYOUT_ACTIVITYANTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_status, LAYOUT_ACTIVITYAUTHENTICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_detail, LAYOUT_ACTIVITYBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_payment, LAYOUT_ACTIVITYBILLPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_captcha, LAYOUT_ACTIVITYCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_detail, LAYOUT_ACTIVITYDEPOSITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_history, LAYOUT_ACTIVITYEXCHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_history, LAYOUT_ACTIVITYINVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_authentication, LAYOUT_ACTIVITYLICENSEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_password, LAYOUT_ACTIVITYLOGINBYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_itinerary, LAYOUT_ACTIVITYMYITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_next, LAYOUT_ACTIVITYNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_detail, LAYOUT_ACTIVITYPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_deposit, LAYOUT_ACTIVITYPAYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promotion, LAYOUT_ACTIVITYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_schedule, LAYOUT_ACTIVITYREFUNDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_invoice, LAYOUT_ACTIVITYREQUESTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return, LAYOUT_ACTIVITYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_balance, LAYOUT_ACTIVITYSHAREBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // From here on the entries cover the shared title, the coupon header and the two dialog
    // layouts, and then the fragment layouts. Each resource id still appears exactly once, which
    // keeps the mapping one-to-one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_header, LAYOUT_COUPONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging, LAYOUT_FRAGMENTCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fission, LAYOUT_FRAGMENTFISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go, LAYOUT_FRAGMENTGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license_authentication, LAYOUT_FRAGMENTLICENSEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking, LAYOUT_FRAGMENTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_photo, LAYOUT_FRAGMENTTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicel, LAYOUT_FRAGMENTVEHICEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_for_distribution, LAYOUT_FRAGMENTWAITFORDISTRIBUTION);
    // Item layouts follow, and the main menu and tab host come last. Every key put here needs a
    // matching case label in getDataBinder; otherwise the lookup would return a positive id that
    // the switch does not handle, and the call would fall through to the final null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_detail, LAYOUT_ITEMBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_history, LAYOUT_ITEMEXCHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_history, LAYOUT_ITEMINVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary, LAYOUT_ITEMITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rental, LAYOUT_ITEMRENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale, LAYOUT_ITEMSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scheduler, LAYOUT_ITEMSCHEDULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_menu, LAYOUT_MAINMENU);
    // This is the last of 68 puts, matching LAYOUT_MAINTABHOST at 68. After the static block ends,
    // nothing in this class changes the table again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tabhost, LAYOUT_MAINTABHOST);
  }

  /**
   * The constructor takes no arguments and does no work, because every table the methods consult
   * is static and is ready once the class has been initialized.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. First it turns layoutId into a local id through the
   * table. For a known layout it then requires the view to carry exactly the tag "layout/<name>_0"
   * for that layout. It returns a new binding on a match, throws when the tag is missing or
   * different, and returns null when the layout is not in the table at all. Nothing is cached, so
   * every call constructs a fresh binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get with a single argument returns 0 for a missing key. That default is why
    // local ids start at 1: a layout id from another module, or any other integer not in the
    // table, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check entirely and reaches the null at the end. So a null
    // result means "not handled here", not "bad view", and no exception is raised for layouts this
    // mapper does not know.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be bindable. For a layout outside the
      // table, an untagged view is never examined.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag at all fails here with a plain RuntimeException, before any
        // layout-specific check. A view whose tag is present but wrong instead reaches the
        // IllegalArgumentException in its own case below.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 68 has its own case, and each case either returns or throws.
      // Control therefore leaves this switch without reaching the final return null whenever the
      // local id is positive.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag to the one literal string for its layout
        // and, if equal, wrap the view in that layout's binding class. The literal sits on the
        // left of equals, so a tag that is not a String, such as an Integer, just compares unequal
        // and leads to the throw instead of a cast error.
        case  LAYOUT_ACTIVITYANTAUTH: {
          if ("layout/activity_ant_auth_0".equals(tag)) {
            return new ActivityAntAuthBinding(bindingComponent, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, so any tag object appears through its toString. Only the suffix _0 is
          // accepted, so a tag such as "layout/activity_ant_auth_1" is rejected here.
          throw new IllegalArgumentException("The tag for activity_ant_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONSTATUS: {
          if ("layout/activity_authentication_status_0".equals(tag)) {
            return new ActivityAuthenticationStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEDETAIL: {
          if ("layout/activity_balance_detail_0".equals(tag)) {
            return new ActivityBalanceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLPAYMENT: {
          if ("layout/activity_bill_payment_0".equals(tag)) {
            return new ActivityBillPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTCHA: {
          if ("layout/activity_captcha_0".equals(tag)) {
            return new ActivityCaptchaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSIT: {
          if ("layout/activity_deposit_0".equals(tag)) {
            return new ActivityDepositBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITDETAIL: {
          if ("layout/activity_deposit_detail_0".equals(tag)) {
            return new ActivityDepositDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEHISTORY: {
          if ("layout/activity_exchange_history_0".equals(tag)) {
            return new ActivityExchangeHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if ("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new ActivityInvoiceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEHISTORY: {
          if ("layout/activity_invoice_history_0".equals(tag)) {
            return new ActivityInvoiceHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEAUTHENTICATION: {
          if ("layout/activity_license_authentication_0".equals(tag)) {
            return new ActivityLicenseAuthenticationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_authentication is invalid. Received: " + tag);
        }
        // Worked example: a layoutId of R.layout.activity_login maps to local id 16 and lands
        // here. A view tagged "layout/activity_login_0" yields a new ActivityLoginBinding. A view
        // tagged "layout/activity_login_by_password_0" fails, because equals compares the whole
        // string, not a prefix. That throws "The tag for activity_login is invalid. Received:
        // layout/activity_login_by_password_0".
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPASSWORD: {
          if ("layout/activity_login_by_password_0".equals(tag)) {
            return new ActivityLoginByPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYITINERARY: {
          if ("layout/activity_my_itinerary_0".equals(tag)) {
            return new ActivityMyItineraryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_itinerary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEXT: {
          if ("layout/activity_next_0".equals(tag)) {
            return new ActivityNextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEDETAIL: {
          if ("layout/activity_package_detail_0".equals(tag)) {
            return new ActivityPackageDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYDEPOSIT: {
          if ("layout/activity_pay_deposit_0".equals(tag)) {
            return new ActivityPayDepositBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if ("layout/activity_personal_information_0".equals(tag)) {
            return new ActivityPersonalInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOTION: {
          if ("layout/activity_promotion_0".equals(tag)) {
            return new ActivityPromotionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDSCHEDULE: {
          if ("layout/activity_refund_schedule_0".equals(tag)) {
            return new ActivityRefundScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTINVOICE: {
          if ("layout/activity_request_invoice_0".equals(tag)) {
            return new ActivityRequestInvoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURN: {
          if ("layout/activity_return_0".equals(tag)) {
            return new ActivityReturnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_return is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREBALANCE: {
          if ("layout/activity_share_balance_0".equals(tag)) {
            return new ActivityShareBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Non-activity layouts use the same pattern with their own resource name in the tag, here
        // "layout/common_title_0". The tag's prefix is always "layout/", whatever kind of screen
        // the layout belongs to.
        case  LAYOUT_COMMONTITLE: {
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONHEADER: {
          if ("layout/coupon_header_0".equals(tag)) {
            return new CouponHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // Fragment layouts keep the identical check. A view inflated from a fragment layout must
        // carry its fragment tag, and a view tagged for another layout fails even if the two
        // layouts look alike.
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGING: {
          if ("layout/fragment_charging_0".equals(tag)) {
            return new FragmentChargingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFISSION: {
          if ("layout/fragment_fission_0".equals(tag)) {
            return new FragmentFissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGO: {
          if ("layout/fragment_go_0".equals(tag)) {
            return new FragmentGoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSEAUTHENTICATION: {
          if ("layout/fragment_license_authentication_0".equals(tag)) {
            return new FragmentLicenseAuthenticationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKING: {
          if ("layout/fragment_parking_0".equals(tag)) {
            return new FragmentParkingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKEPHOTO: {
          if ("layout/fragment_take_photo_0".equals(tag)) {
            return new FragmentTakePhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_photo is invalid. Received: " + tag);
        }
        // The tag and the message both use the resource name exactly as it is spelled,
        // "fragment_vehicel". If the name is ever corrected in one place, the resource, the tag
        // literal, the binding class and the getLayoutId case all have to change together.
        case  LAYOUT_FRAGMENTVEHICEL: {
          if ("layout/fragment_vehicel_0".equals(tag)) {
            return new FragmentVehicelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITFORDISTRIBUTION: {
          if ("layout/fragment_wait_for_distribution_0".equals(tag)) {
            return new FragmentWaitForDistributionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_for_distribution is invalid. Received: " + tag);
        }
        // Item layouts follow the same rule. getDataBinder builds a new binding on every call, so
        // each call for a tagged item view creates a separate object.
        case  LAYOUT_ITEMBALANCEDETAIL: {
          if ("layout/item_balance_detail_0".equals(tag)) {
            return new ItemBalanceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEHISTORY: {
          if ("layout/item_exchange_history_0".equals(tag)) {
            return new ItemExchangeHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRAL: {
          if ("layout/item_integral_0".equals(tag)) {
            return new ItemIntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICE: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new ItemInvoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEHISTORY: {
          if ("layout/item_invoice_history_0".equals(tag)) {
            return new ItemInvoiceHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARY: {
          if ("layout/item_itinerary_0".equals(tag)) {
            return new ItemItineraryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGE: {
          if ("layout/item_package_0".equals(tag)) {
            return new ItemPackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTION: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new ItemPromotionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENTAL: {
          if ("layout/item_rental_0".equals(tag)) {
            return new ItemRentalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rental is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALE: {
          if ("layout/item_sale_0".equals(tag)) {
            return new ItemSaleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULER: {
          if ("layout/item_scheduler_0".equals(tag)) {
            return new ItemSchedulerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scheduler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMENU: {
          if ("layout/main_menu_0".equals(tag)) {
            return new MainMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_menu is invalid. Received: " + tag);
        }
        // This is the last case, for local id 68. Together with the cases above, it covers every
        // value the table can return.
        case  LAYOUT_MAINTABHOST: {
          if ("layout/main_tabhost_0".equals(tag)) {
            return new MainTabhostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_tabhost is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not among the 68 registered
    // here. Callers must treat null as "unknown layout" and not as a failed bind.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It takes no lookup and no tag
   * check and returns null for every layout id, including all 68 that the single-view overload
   * accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Because the result does not depend on its inputs, a caller that passes a view array for any
    // of these layouts always gets null.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to a layout resource id. It accepts the same 68 tags that
   * getDataBinder checks, so getLayoutId("layout/item_task_0") returns R.layout.item_task, and
   * passing that back with a view carrying the same tag yields an ItemTaskBinding. Any other
   * string, including a known name with a different suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the switch, because a switch on a null String throws NullPointerException in
    // Java. This way a missing tag gives the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The case labels are not in alphabetical or local-id order. That is harmless: a Java string
    // switch branches on hashCode and then confirms with equals, so the order of the cases has no
    // effect on the result or on lookup cost.
    switch(tag) {
      // Each case returns the resource id named in its tag, which is exactly the key put into the
      // static table for that layout. Two tags never share a case, since Java rejects duplicate
      // string labels at compile time.
      case  "layout/item_invoice_history_0": {
        return R.layout.item_invoice_history;
      }
      case  "layout/fragment_authentication_0": {
        return R.layout.fragment_authentication;
      }
      case  "layout/activity_ant_auth_0": {
        return R.layout.activity_ant_auth;
      }
      case  "layout/item_message_0": {
        return R.layout.item_message;
      }
      case  "layout/main_menu_0": {
        return R.layout.main_menu;
      }
      case  "layout/fragment_charging_0": {
        return R.layout.fragment_charging;
      }
      case  "layout/fragment_go_0": {
        return R.layout.fragment_go;
      }
      case  "layout/activity_navigation_0": {
        return R.layout.activity_navigation;
      }
      case  "layout/activity_web_0": {
        return R.layout.activity_web;
      }
      case  "layout/activity_refund_schedule_0": {
        return R.layout.activity_refund_schedule;
      }
      case  "layout/activity_license_authentication_0": {
        return R.layout.activity_license_authentication;
      }
      case  "layout/activity_setting_0": {
        return R.layout.activity_setting;
      }
      case  "layout/item_sale_0": {
        return R.layout.item_sale;
      }
      case  "layout/item_task_0": {
        return R.layout.item_task;
      }
      case  "layout/activity_coupon_0": {
        return R.layout.activity_coupon;
      }
      case  "layout/activity_return_0": {
        return R.layout.activity_return;
      }
      case  "layout/activity_balance_detail_0": {
        return R.layout.activity_balance_detail;
      }
      case  "layout/activity_take_photo_0": {
        return R.layout.activity_take_photo;
      }
      case  "layout/activity_exchange_history_0": {
        return R.layout.activity_exchange_history;
      }
      case  "layout/item_rental_0": {
        return R.layout.item_rental;
      }
      case  "layout/item_coupon_0": {
        return R.layout.item_coupon;
      }
      case  "layout/activity_wallet_0": {
        return R.layout.activity_wallet;
      }
      case  "layout/fragment_take_photo_0": {
        return R.layout.fragment_take_photo;
      }
      case  "layout/activity_invoice_0": {
        return R.layout.activity_invoice;
      }
      case  "layout/fragment_fission_0": {
        return R.layout.fragment_fission;
      }
      // Worked example: the tag "layout/main_tabhost_0" returns R.layout.main_tabhost. In
      // getDataBinder that id maps to local id 68, whose case expects this same tag, so the round
      // trip holds.
      case  "layout/main_tabhost_0": {
        return R.layout.main_tabhost;
      }
      case  "layout/fragment_license_authentication_0": {
        return R.layout.fragment_license_authentication;
      }
      case  "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case  "layout/activity_authentication_status_0": {
        return R.layout.activity_authentication_status;
      }
      case  "layout/activity_captcha_0": {
        return R.layout.activity_captcha;
      }
      case  "layout/activity_invite_0": {
        return R.layout.activity_invite;
      }
      case  "layout/activity_message_0": {
        return R.layout.activity_message;
      }
      case  "layout/item_exchange_history_0": {
        return R.layout.item_exchange_history;
      }
      case  "layout/activity_set_password_0": {
        return R.layout.activity_set_password;
      }
      case  "layout/activity_my_itinerary_0": {
        return R.layout.activity_my_itinerary;
      }
      case  "layout/activity_personal_0": {
        return R.layout.activity_personal;
      }
      case  "layout/activity_share_balance_0": {
        return R.layout.activity_share_balance;
      }
      case  "layout/activity_invoice_history_0": {
        return R.layout.activity_invoice_history;
      }
      case  "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case  "layout/activity_next_0": {
        return R.layout.activity_next;
      }
      case  "layout/activity_deposit_0": {
        return R.layout.activity_deposit;
      }
      case  "layout/activity_task_0": {
        return R.layout.activity_task;
      }
      case  "layout/item_itinerary_0": {
        return R.layout.item_itinerary;
      }
      case  "layout/fragment_share_0": {
        return R.layout.fragment_share;
      }
      case  "layout/activity_request_invoice_0": {
        return R.layout.activity_request_invoice;
      }
      case  "layout/activity_invoice_detail_0": {
        return R.layout.activity_invoice_detail;
      }
      case  "layout/activity_promotion_0": {
        return R.layout.activity_promotion;
      }
      case  "layout/fragment_parking_0": {
        return R.layout.fragment_parking;
      }
      case  "layout/fragment_vehicel_0": {
        return R.layout.fragment_vehicel;
      }
      case  "layout/activity_pay_deposit_0": {
        return R.layout.activity_pay_deposit;
      }
      case  "layout/dialog_comment_0": {
        return R.layout.dialog_comment;
      }
      case  "layout/fragment_wait_for_distribution_0": {
        return R.layout.fragment_wait_for_distribution;
      }
      case  "layout/item_package_0": {
        return R.layout.item_package;
      }
      case  "layout/activity_personal_information_0": {
        return R.layout.activity_personal_information;
      }
      case  "layout/coupon_header_0": {
        return R.layout.coupon_header;
      }
      case  "layout/item_scheduler_0": {
        return R.layout.item_scheduler;
      }
      case  "layout/activity_login_by_password_0": {
        return R.layout.activity_login_by_password;
      }
      case  "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      case  "layout/item_integral_0": {
        return R.layout.item_integral;
      }
      case  "layout/activity_bill_payment_0": {
        return R.layout.activity_bill_payment;
      }
      case  "layout/activity_package_detail_0": {
        return R.layout.activity_package_detail;
      }
      case  "layout/common_title_0": {
        return R.layout.common_title;
      }
      case  "layout/activity_deposit_detail_0": {
        return R.layout.activity_deposit_detail;
      }
      case  "layout/activity_integral_0": {
        return R.layout.activity_integral;
      }
      case  "layout/item_promotion_0": {
        return R.layout.item_promotion;
      }
      case  "layout/item_balance_detail_0": {
        return R.layout.item_balance_detail;
      }
      case  "layout/dialog_share_0": {
        return R.layout.dialog_share;
      }
      // This is the last of 68 string cases, one for each entry in the static table. A tag that
      // matches none of them falls out of the switch.
      case  "layout/item_invoice_0": {
        return R.layout.item_invoice;
      }
    }
    // 0 is the "no layout" answer, the same value the static table gives for an unknown key. It is
    // also what a null tag returns.
    return 0;
  }

  /**
   * Maps a small integer index to a variable name by position in sKeys. The names are stored in
   * sorted order, with "_all" first at index 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked, so a negative index or one at or above the array length (8 today)
    // never reaches the array access and cannot raise ArrayIndexOutOfBoundsException. For example,
    // 7 passes and 8 fails.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      // Worked values: 0 gives "_all", 1 gives "activity", 6 gives "itemViewModel" and 7 gives
      // "viewModel". Adding or removing a name shifts every later index, so any caller holding
      // numeric ids must change in step with this array.
      return InnerBrLookup.sKeys[localId];
    }
    // An out-of-range index returns null rather than throwing, so callers have to check for null
    // before using the name.
    return null;
  }

  /**
   * Nested holder class that keeps the name table apart from the layout tables. Java loads and
   * initializes it the first time convertBrIdToString reads sKeys, not when the outer class is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Index order defines each name's numeric id, and the bounds check above depends on this
     * array's length. The field is static and not final, but nothing in this class assigns it
     * after its initializer.
     */
    static String[] sKeys = new String[] {
      "_all","activity","controlViewModel","index","isShowAdd","itemClick","itemViewModel","viewModel"
    };
  }
}

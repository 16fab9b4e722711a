package com.cyridex.gheyasintegrated;

import app.ui.binding.AboutBinding;
import app.ui.binding.ActivityAddProductGroupBinding;
import app.ui.binding.ShopProductsBinding;
import app.ui.binding.ActivityAddUnitBinding;
import app.ui.binding.ActivityBankPaymentBinding;
import app.ui.binding.ActivityBarcodeScannerBinding;
import app.ui.binding.ActivityCashDesksBinding;
import app.ui.binding.RemainderBinding;
import app.ui.binding.ActivityCategorizeProductsBinding;
import app.ui.binding.ActivityCharacterDetailNewBinding;
import app.ui.binding.ActivityCharactersBinding;
import app.ui.binding.ActivityCharactersNewBinding;
import app.ui.binding.ActivityChequeDetailBinding;
import app.ui.binding.ActivityChooseCategoriesBinding;
import app.ui.binding.ActivityChooseCharacterBinding;
import app.ui.binding.ActivityChooseMultipleProductsBinding;
import app.ui.binding.ActivityDefineBankAccountBinding;
import app.ui.binding.ActivityDefineCashdeskBinding;
import app.ui.binding.ActivityDefineCharacterBinding;
import app.ui.binding.ActivityDefineChequeBookBinding;
import app.ui.binding.ActivityDevToolsBinding;
import app.ui.binding.ActivityEditProductBinding;
import app.ui.binding.ActivityFactorDetailBinding;
import app.ui.binding.ActivityFactorDetailNewBinding;
import app.ui.binding.ActivityFactorInsertedBinding;
import app.ui.binding.ActivityFactorSettingsBinding;
import app.ui.binding.ActivityGeneralWebViewBinding;
import app.ui.binding.ActivityLandingNewBinding;
import app.ui.binding.ActivityMainCloudBinding;
import app.ui.binding.ActivityMultipleTypeBalanceBinding;
import app.ui.binding.ActivityOnlineLoginBinding;
import app.ui.binding.ActivityPosDetailBinding;
import app.ui.binding.ActivityPosPaymentBinding;
import app.ui.binding.ActivityProductCategoriesBinding;
import app.ui.binding.ActivityProductDescriptionNewBinding;
import app.ui.binding.ActivityProductGroupsBinding;
import app.ui.binding.ActivityProductUnitsBinding;
import app.ui.binding.ActivityPropertyListBinding;
import app.ui.binding.ActivityRemoteReportBinding;
import app.ui.binding.ActivitySelectProductsViaBarcodeScannerBinding;
import app.ui.binding.ActivityShopFactorFilterBinding;
import app.ui.binding.ActivityShopFactorRegisterBinding;
import app.ui.binding.ActivityShopReturnFactorListBinding;
import app.ui.binding.ActivityStoreEditBinding;
import app.ui.binding.ActivityStoreFilterBinding;
import app.ui.binding.ActivityStoreProfileBinding;
import app.ui.binding.ActivityTaxListBinding;
import app.ui.binding.ActivityTreasuryArticleDetailNewBinding;
import app.ui.binding.ActivityUserDetailBinding;
import app.ui.binding.ActivityUserEditBinding;
import app.ui.binding.AttachImageBinding;
import app.ui.binding.AudienceGroupEditBinding;
import app.ui.binding.BankAccountDetailBinding;
import app.ui.binding.BankEditBinding;
import app.ui.binding.CharacterDetailBinding;
import app.ui.binding.CharacterInfoFragmentBinding;
import app.ui.binding.CharacterTransactionsFragmentBinding;
import app.ui.binding.ChequeEditBindingImpl;
import app.ui.binding.DashboardBinding;
import app.ui.binding.DialogChangePasswordBinding;
import app.ui.binding.DialogChoosePdfTypeBinding;
import app.ui.binding.DialogFactorListArgumentsBinding;
import app.ui.binding.DiscountCalculatorBinding;
import app.ui.binding.FactorChartBinding;
import app.ui.binding.FactorListBinding2;
import app.ui.binding.FragmentCharacterDefinitionsBinding;
import app.ui.binding.FragmentChooseDbBinding;
import app.ui.binding.FragmentFactorBalanceBinding;
import app.ui.binding.FragmentFactorInfoBinding;
import app.ui.binding.FragmentLoginBinding;
import app.ui.binding.FragmentNewCharacterBinding;
import app.ui.binding.FragmentProductBuyHistoryBinding;
import app.ui.binding.FragmentProductInfoBinding;
import app.ui.binding.FragmentProductSaleHistoryBinding;
import app.ui.binding.MonthYearToggleBinding;
import app.ui.binding.FragmentSearchCharacterBinding;
import app.ui.binding.FragmentShopDefinitionsBinding;
import app.ui.binding.FragmentShopMainReportBinding;
import app.ui.binding.FragmentStoreDefinitionsBinding;
import app.ui.binding.FragmentStoreMainBinding;
import app.ui.binding.FragmentTreasuryDefinitionsBinding;
import app.ui.binding.FragmentTreasuryMainBinding;
import app.ui.binding.FragmentTreasuryMainNewBinding;
import app.ui.binding.FragmentTreasuryManagerBinding;
import app.ui.binding.InvoicesBinding;
import app.ui.binding.FactorListBinding;
import app.ui.binding.NoResultBinding;
import app.ui.binding.OnlineActivityShopFactorProductListBinding;
import app.ui.binding.PayReceiveDetailBinding;
import app.ui.binding.PayReceiveFilterBinding;
import app.ui.binding.ProductDefineBindingImpl;
import app.ui.binding.ProductEditBinding;
import app.ui.binding.ProductGroupDefineBindingImpl;
import app.ui.binding.RatingDialogBinding;
import app.ui.binding.RegisterFormBindingImpl;
import app.ui.binding.RegisterUserBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SessionInfoBinding;
import app.ui.binding.ShopFactorHeaderBinding;
import app.ui.binding.TarafDetailsBinding;
import app.ui.binding.TarafFormBinding;
import app.ui.binding.TaxDefineBinding;
import app.ui.binding.TransactionFilterBinding;
import app.ui.binding.PayReceiveBinding;
import app.ui.binding.YearTabsBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindings;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyridex.gheyasintegrated.component.HelpComponent;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a layout resource id to its binding in two steps. layoutCodes turns the resource id
 * into an index from 1 to 104, and c() or b() switches on that index. Before constructing, each
 * case checks the root view's tag against the exact string "layout/<name>_0". An unknown layout id
 * yields null, and a tag that doesn't match throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the internal index (1..104) used by the dispatch below.
  public static final SparseIntArray layoutCodes;

  static {
    // The capacity of 104 equals the number of entries put below, so the array never has to grow
    // during class initialization.
    SparseIntArray newSparse = new SparseIntArray(104);
    layoutCodes = newSparse;

    // Indices follow the alphabetical order of the layout names and run from 1 to 104 with no gaps
    // or repeats. The index also picks the method that builds the binding: 1..50 in
    // createForLayout, 51..100 in createForLayout$2 and 101..104 in createForLayout$3. Inserting a
    // layout mid-list shifts every later index, so their case labels change too. Any case that
    // crosses a multiple of 50 must also move to the neighbouring method.
    layoutCodes.put(R.layout.activity_add_product_group, 1);
    layoutCodes.put(R.layout.activity_add_to_cart, 2);
    layoutCodes.put(R.layout.activity_add_unit, 3);
    layoutCodes.put(R.layout.activity_audience_group_define, 4);
    layoutCodes.put(R.layout.activity_bank_detail, 5);
    layoutCodes.put(R.layout.activity_bank_payment, 6);
    layoutCodes.put(R.layout.activity_barcode_scanner, 7);
    layoutCodes.put(R.layout.activity_cash_desks, 8);
    layoutCodes.put(R.layout.activity_cash_payment, 9);
    layoutCodes.put(R.layout.activity_categorize_products, 10);
    layoutCodes.put(R.layout.activity_character_detail, 11);
    layoutCodes.put(R.layout.activity_character_detail_new, 12);
    layoutCodes.put(R.layout.activity_character_filter, 13);
    layoutCodes.put(R.layout.activity_characters, 14);
    layoutCodes.put(R.layout.activity_characters_new, 15);
    layoutCodes.put(R.layout.activity_cheque_detail, 16);
    layoutCodes.put(R.layout.activity_cheque_payment, 17);
    layoutCodes.put(R.layout.activity_choose_categories, 18);
    layoutCodes.put(R.layout.activity_choose_character, 19);
    layoutCodes.put(R.layout.activity_choose_multiple_products, 20);
    layoutCodes.put(R.layout.activity_define_bank_account, 21);
    layoutCodes.put(R.layout.activity_define_cashdesk, 22);
    layoutCodes.put(R.layout.activity_define_character, 23);
    layoutCodes.put(R.layout.activity_define_character_new, 24);
    layoutCodes.put(R.layout.activity_define_cheque_book, 25);
    layoutCodes.put(R.layout.activity_define_pos, 26);
    layoutCodes.put(R.layout.activity_define_product_category, 27);
    layoutCodes.put(R.layout.activity_dev_tools, 28);
    layoutCodes.put(R.layout.activity_edit_product, 29);
    layoutCodes.put(R.layout.activity_factor_detail, 30);
    layoutCodes.put(R.layout.activity_factor_detail_new, 31);
    layoutCodes.put(R.layout.activity_factor_inserted, 32);
    layoutCodes.put(R.layout.activity_factor_settings, 33);
    layoutCodes.put(R.layout.activity_general_web_view, 34);
    layoutCodes.put(R.layout.activity_google_drive, 35);
    layoutCodes.put(R.layout.activity_landing_new, 36);
    layoutCodes.put(R.layout.activity_main_cloud, 37);
    layoutCodes.put(R.layout.activity_multiple_type_balance, 38);
    layoutCodes.put(R.layout.activity_online_login, 39);
    layoutCodes.put(R.layout.activity_pos_detail, 40);
    layoutCodes.put(R.layout.activity_pos_payment, 41);
    layoutCodes.put(R.layout.activity_product_categories, 42);
    layoutCodes.put(R.layout.activity_product_define, 43);
    layoutCodes.put(R.layout.activity_product_define_new, 44);
    layoutCodes.put(R.layout.activity_product_description_new, 45);
    layoutCodes.put(R.layout.activity_product_groups, 46);
    layoutCodes.put(R.layout.activity_product_units, 47);
    layoutCodes.put(R.layout.activity_property_list, 48);
    layoutCodes.put(R.layout.activity_remote_report, 49);
    layoutCodes.put(R.layout.activity_report, 50);
    layoutCodes.put(R.layout.activity_select_products_via_barcode_scanner, 51);
    layoutCodes.put(R.layout.activity_settings, 52);
    layoutCodes.put(R.layout.activity_shop_factor_filter, 53);
    layoutCodes.put(R.layout.activity_shop_factor_register, 54);
    layoutCodes.put(R.layout.activity_shop_return_factor_list, 55);
    layoutCodes.put(R.layout.activity_sign_up, 56);
    layoutCodes.put(R.layout.activity_store_edit, 57);
    layoutCodes.put(R.layout.activity_store_filter, 58);
    layoutCodes.put(R.layout.activity_store_profile, 59);
    layoutCodes.put(R.layout.activity_tax_list, 60);
    layoutCodes.put(R.layout.activity_treasury_add_article, 61);
    layoutCodes.put(R.layout.activity_treasury_article_detail, 62);
    layoutCodes.put(R.layout.activity_treasury_article_detail_new, 63);
    layoutCodes.put(R.layout.activity_treasury_filter, 64);
    layoutCodes.put(R.layout.activity_user_detail, 65);
    layoutCodes.put(R.layout.activity_user_edit, 66);
    layoutCodes.put(R.layout.attach_image, 67);
    layoutCodes.put(R.layout.character_info_fragment, 68);
    layoutCodes.put(R.layout.character_invoices_fragment, 69);
    layoutCodes.put(R.layout.character_transactions_fragment, 70);
    layoutCodes.put(R.layout.dialog_change_password, 71);
    layoutCodes.put(R.layout.dialog_choose_pdf_type, 72);
    layoutCodes.put(R.layout.dialog_factor_list_arguments, 73);
    layoutCodes.put(R.layout.fragment_character_definitions, 74);
    layoutCodes.put(R.layout.fragment_choose_db, 75);
    layoutCodes.put(R.layout.fragment_factor_balance, 76);
    layoutCodes.put(R.layout.fragment_factor_info, 77);
    layoutCodes.put(R.layout.fragment_factor_tarafh, 78);
    layoutCodes.put(R.layout.fragment_invoices, 79);
    layoutCodes.put(R.layout.fragment_login, 80);
    layoutCodes.put(R.layout.fragment_manage_invoices, 81);
    layoutCodes.put(R.layout.fragment_new_character, 82);
    layoutCodes.put(R.layout.fragment_product_buy_history, 83);
    layoutCodes.put(R.layout.fragment_product_info, 84);
    layoutCodes.put(R.layout.fragment_product_sale_history, 85);
    layoutCodes.put(R.layout.fragment_report_invoices, 86);
    layoutCodes.put(R.layout.fragment_report_products, 87);
    layoutCodes.put(R.layout.fragment_search_character, 88);
    layoutCodes.put(R.layout.fragment_search_store, 89);
    layoutCodes.put(R.layout.fragment_shop_definitions, 90);
    layoutCodes.put(R.layout.fragment_shop_main_report, 91);
    layoutCodes.put(R.layout.fragment_store_definitions, 92);
    layoutCodes.put(R.layout.fragment_store_main, 93);
    layoutCodes.put(R.layout.fragment_treasury_definitions, 94);
    layoutCodes.put(R.layout.fragment_treasury_main, 95);
    layoutCodes.put(R.layout.fragment_treasury_main_new, 96);
    layoutCodes.put(R.layout.fragment_treasury_manager, 97);
    layoutCodes.put(R.layout.no_result, 98);
    layoutCodes.put(R.layout.online_activity_shop_factor_product_list, 99);
    layoutCodes.put(R.layout.online_calculate_product_price_discount, 100);
    layoutCodes.put(R.layout.rate_us_dialog, 101);
    layoutCodes.put(R.layout.signup_activity_new, 102);
    layoutCodes.put(R.layout.tax_define, 103);
    // This is the highest index. The next one, 105, would still go to createForLayout$3, since
    // (105 - 1) / 50 = 2. That holds up to index 150.
    layoutCodes.put(R.layout.work_info_item, 104);
  }

  /**
   * Builds the binding for indices 1..50 only; any other index falls out of the switch and returns
   * null. equals is called on the string literal, so a null tag never throws NullPointerException
   * here. It fails the comparison and reaches the IllegalArgumentException of that case.
   */
  public static ViewDataBinding createForLayout(int layoutId, View view, Object tag) {
    switch (layoutId) {
      case 1: {
        if ("layout/activity_add_product_group_0".equals(tag)) {
          return new ActivityAddProductGroupBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_add_product_group is invalid. Received: "));
      }
      case 2: {
        if ("layout/activity_add_to_cart_0".equals(tag)) {
          return new ShopProductsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_add_to_cart is invalid. Received: "));
      }
      case 3: {
        if ("layout/activity_add_unit_0".equals(tag)) {
          return new ActivityAddUnitBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_add_unit is invalid. Received: "));
      }
      case 4: {
        if ("layout/activity_audience_group_define_0".equals(tag)) {
          return new AudienceGroupEditBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_audience_group_define is invalid. Received: "));
      }
      case 5: {
        if ("layout/activity_bank_detail_0".equals(tag)) {
          return new BankAccountDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_bank_detail is invalid. Received: "));
      }
      case 6: {
        if ("layout/activity_bank_payment_0".equals(tag)) {
          return new ActivityBankPaymentBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_bank_payment is invalid. Received: "));
      }
      case 7: {
        if ("layout/activity_barcode_scanner_0".equals(tag)) {
          return new ActivityBarcodeScannerBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_barcode_scanner is invalid. Received: "));
      }
      case 8: {
        if ("layout/activity_cash_desks_0".equals(tag)) {
          return new ActivityCashDesksBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_cash_desks is invalid. Received: "));
      }
      case 9: {
        if ("layout/activity_cash_payment_0".equals(tag)) {
          return new RemainderBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_cash_payment is invalid. Received: "));
      }
      case 10: {
        if ("layout/activity_categorize_products_0".equals(tag)) {
          return new ActivityCategorizeProductsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_categorize_products is invalid. Received: "));
      }
      case 11: {
        if ("layout/activity_character_detail_0".equals(tag)) {
          return new CharacterDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_character_detail is invalid. Received: "));
      }
      case 12: {
        if ("layout/activity_character_detail_new_0".equals(tag)) {
          return new ActivityCharacterDetailNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_character_detail_new is invalid. Received: "));
      }
      case 13: {
        if ("layout/activity_character_filter_0".equals(tag)) {
          return new TransactionFilterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_character_filter is invalid. Received: "));
      }
      case 14: {
        if ("layout/activity_characters_0".equals(tag)) {
          return new ActivityCharactersBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_characters is invalid. Received: "));
      }
      case 15: {
        if ("layout/activity_characters_new_0".equals(tag)) {
          return new ActivityCharactersNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_characters_new is invalid. Received: "));
      }
      case 16: {
        if ("layout/activity_cheque_detail_0".equals(tag)) {
          return new ActivityChequeDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_cheque_detail is invalid. Received: "));
      }
      case 17: {
        if ("layout/activity_cheque_payment_0".equals(tag)) {
          return new ChequeEditBindingImpl(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_cheque_payment is invalid. Received: "));
      }
      case 18: {
        if ("layout/activity_choose_categories_0".equals(tag)) {
          return new ActivityChooseCategoriesBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_choose_categories is invalid. Received: "));
      }
      case 19: {
        if ("layout/activity_choose_character_0".equals(tag)) {
          return new ActivityChooseCharacterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_choose_character is invalid. Received: "));
      }
      case 20: {
        if ("layout/activity_choose_multiple_products_0".equals(tag)) {
          return new ActivityChooseMultipleProductsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_choose_multiple_products is invalid. Received: "));
      }
      case 21: {
        if ("layout/activity_define_bank_account_0".equals(tag)) {
          return new ActivityDefineBankAccountBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_bank_account is invalid. Received: "));
      }
      case 22: {
        if ("layout/activity_define_cashdesk_0".equals(tag)) {
          return new ActivityDefineCashdeskBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_cashdesk is invalid. Received: "));
      }
      case 23: {
        if ("layout/activity_define_character_0".equals(tag)) {
          return new ActivityDefineCharacterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_character is invalid. Received: "));
      }
      case 24: {
        if ("layout/activity_define_character_new_0".equals(tag)) {
          return new TarafFormBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_character_new is invalid. Received: "));
      }
      case 25: {
        if ("layout/activity_define_cheque_book_0".equals(tag)) {
          return new ActivityDefineChequeBookBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_cheque_book is invalid. Received: "));
      }
      case 26: {
        if ("layout/activity_define_pos_0".equals(tag)) {
          return new BankEditBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_pos is invalid. Received: "));
      }
      case 27: {
        if ("layout/activity_define_product_category_0".equals(tag)) {
          return new ProductGroupDefineBindingImpl(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_define_product_category is invalid. Received: "));
      }
      case 28: {
        if ("layout/activity_dev_tools_0".equals(tag)) {
          return new ActivityDevToolsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_dev_tools is invalid. Received: "));
      }
      case 29: {
        if ("layout/activity_edit_product_0".equals(tag)) {
          return new ActivityEditProductBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_edit_product is invalid. Received: "));
      }
      case 30: {
        if ("layout/activity_factor_detail_0".equals(tag)) {
          return new ActivityFactorDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_factor_detail is invalid. Received: "));
      }
      case 31: {
        if ("layout/activity_factor_detail_new_0".equals(tag)) {
          return new ActivityFactorDetailNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_factor_detail_new is invalid. Received: "));
      }
      case 32: {
        if ("layout/activity_factor_inserted_0".equals(tag)) {
          return new ActivityFactorInsertedBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_factor_inserted is invalid. Received: "));
      }
      case 33: {
        if ("layout/activity_factor_settings_0".equals(tag)) {
          return new ActivityFactorSettingsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_factor_settings is invalid. Received: "));
      }
      case 34: {
        if ("layout/activity_general_web_view_0".equals(tag)) {
          return new ActivityGeneralWebViewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_general_web_view is invalid. Received: "));
      }
      case 35: {
        if ("layout/activity_google_drive_0".equals(tag)) {
          // This layout builds FactorListBinding2. Here the tag decides the class, not a naming
          // pattern, so the pairing of tag string and constructor must be kept together when
          // either changes.
          return new FactorListBinding2(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_google_drive is invalid. Received: "));
      }
      case 36: {
        if ("layout/activity_landing_new_0".equals(tag)) {
          return new ActivityLandingNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_landing_new is invalid. Received: "));
      }
      case 37: {
        if ("layout/activity_main_cloud_0".equals(tag)) {
          // Unlike most cases, this one wires the binding here. Slots 0 and 1 of the returned
          // array are cast to fixed view types. If an edit to the layout moves or retypes one of
          // those views, the cast throws ClassCastException.
          Object[] bindings = Bindings.mapBindings(view, 26, ActivityMainCloudBinding.sViewsWithIds);
          ActivityMainCloudBinding binding = new ActivityMainCloudBinding(view, (CoordinatorLayout) bindings[0], (MaterialTextView) bindings[1]);
          // All bits are set while tags are cleared and the root is linked. The value is replaced
          // under the binding's lock below, before the first rebind.
          binding.dirtyFlags = -1L;
          // Clears the plain tags that the layout put on these views. If this root is the view
          // passed in, its "layout/..._0" string is gone afterwards. Passing the same view to c()
          // again would then get null from getTag() and throw "view must have a tag".
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          // Links the root view to this binding. Case 77 does the same step directly with
          // view.setTag(R.id.dataBinding, binding).
          Bindings.setRootTag(binding, view);
          // Written while holding the binding's monitor, so it is ordered with any other code that
          // locks the same binding. The starting value differs by layout (4L, 1L, 16L, 64L) and
          // stays as each case sets it.
          synchronized (binding) {
            binding.dirtyFlags = 4L;
          }
          // Comes after the flags are final, so the first binding pass sees the value set just
          // above rather than the temporary all-bits value.
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_main_cloud is invalid. Received: "));
      }
      case 38: {
        if ("layout/activity_multiple_type_balance_0".equals(tag)) {
          return new ActivityMultipleTypeBalanceBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_multiple_type_balance is invalid. Received: "));
      }
      case 39: {
        if ("layout/activity_online_login_0".equals(tag)) {
          return new ActivityOnlineLoginBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_online_login is invalid. Received: "));
      }
      case 40: {
        if ("layout/activity_pos_detail_0".equals(tag)) {
          return new ActivityPosDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_pos_detail is invalid. Received: "));
      }
      case 41: {
        if ("layout/activity_pos_payment_0".equals(tag)) {
          return new ActivityPosPaymentBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_pos_payment is invalid. Received: "));
      }
      case 42: {
        if ("layout/activity_product_categories_0".equals(tag)) {
          return new ActivityProductCategoriesBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_product_categories is invalid. Received: "));
      }
      case 43: {
        if ("layout/activity_product_define_0".equals(tag)) {
          return new ProductDefineBindingImpl(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_product_define is invalid. Received: "));
      }
      case 44: {
        if ("layout/activity_product_define_new_0".equals(tag)) {
          return new ProductEditBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_product_define_new is invalid. Received: "));
      }
      case 45: {
        if ("layout/activity_product_description_new_0".equals(tag)) {
          return new ActivityProductDescriptionNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_product_description_new is invalid. Received: "));
      }
      case 46: {
        if ("layout/activity_product_groups_0".equals(tag)) {
          return new ActivityProductGroupsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_product_groups is invalid. Received: "));
      }
      case 47: {
        if ("layout/activity_product_units_0".equals(tag)) {
          return new ActivityProductUnitsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_product_units is invalid. Received: "));
      }
      case 48: {
        if ("layout/activity_property_list_0".equals(tag)) {
          // Reads slots 0, 1, 2, 3, 5 and 8 of the returned array. Each cast must match the view
          // type at that slot.
          Object[] bindings = Bindings.mapBindings(view, 9, ActivityPropertyListBinding.viewIndexes);
          ActivityPropertyListBinding binding = new ActivityPropertyListBinding(view, (MaterialButton) bindings[5],
              (ExtendedFloatingActionButton) bindings[3], (NoResult) bindings[2], (RecyclerView) bindings[8], (TextView) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.extendedFab.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.noResult.setTag(null);
          binding.titleText.setTag(null);
          Bindings.setRootTag(binding, view);
          synchronized (binding) {
            binding.dirtyFlags = 4L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_property_list is invalid. Received: "));
      }
      case 49: {
        if ("layout/activity_remote_report_0".equals(tag)) {
          // Reads only slots 0 and 1. Slot 1 is the only view the constructor receives.
          Object[] bindings = Bindings.mapBindings(view, 2, ActivityRemoteReportBinding.sViewsWithIds);
          ActivityRemoteReportBinding binding = new ActivityRemoteReportBinding(view, (RecyclerView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          Bindings.setRootTag(binding, view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_remote_report is invalid. Received: "));
      }
      case 50: {
        if ("layout/activity_report_0".equals(tag)) {
          // The activity_report layout builds YearTabsBinding. Slot 0 is cast only to clear its
          // tag, and slots 5, 7 and 8 go to the constructor.
          Object[] bindings = Bindings.mapBindings(view, 9, YearTabsBinding.viewIndices);
          YearTabsBinding binding = new YearTabsBinding(view, (ImageView) bindings[5], (TabLayout) bindings[7], (ViewPager2) bindings[8]);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          Bindings.setRootTag(binding, view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_report is invalid. Received: "));
      }
    }
    // Reached for any index outside 1..50. c() only calls this method with indices in that range.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper depends on exactly one other: the data binding library's base-adapters mapper.
    // The list capacity of 1 matches that single entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for layouts inflated as several root views. Only views[0] carries the tag that
   * is checked. An empty array and a layout id absent from layoutCodes both return null. A known
   * layout other than 67 or 98 also returns null, even though c() can build it from a single view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must stay ahead of views[0]; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
        return null;
    }
    // SparseIntArray.get returns 0 for an id that was never put. No entry uses 0, so "> 0" means
    // the layout is one of the 104 listed.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      // A missing tag fails here with one generic message, before any per-layout comparison runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only attach_image and no_result are built from a view array. Every other index leaves the
      // switch and returns null.
      switch(localizedLayoutId) {
        case 67: {
          if ("layout/attach_image_0".equals(tag)) {
            return new AttachImageBinding(views);
          }
          throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for attach_image is invalid. Received: "));
        }
        case 98: {
          if ("layout/no_result_0".equals(tag)) {
            return new NoResultBinding(views);
          }
          throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for no_result is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the indices into blocks of 50. For example, 1 → 0, 50 → 49 / 50 =
      // 0, 51 → 1, 100 → 99 / 50 = 1, 101 → 2 and 104 → 103 / 50 = 2. Subtracting one keeps 50 and
      // 100 in the lower block. An index of 151 or more would give 3, match no case and return
      // null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return createForLayout(localizedLayoutId, view, tag);
        }
        case 1: {
          return createForLayout$2(localizedLayoutId, view, tag);
        }
        case 2: {
          return createForLayout$3(localizedLayoutId, view, tag);
        }
      }
    }
    return null;
  }

  /**
   * Builds the binding for indices 51..100; any other index returns null. This method takes the
   * same tag rules as createForLayout.
   */
  private static ViewDataBinding createForLayout$2(int layoutId, View view, Object tag) {
    switch (layoutId) {
      case 51: {
        if ("layout/activity_select_products_via_barcode_scanner_0".equals(tag)) {
          return new ActivitySelectProductsViaBarcodeScannerBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_select_products_via_barcode_scanner is invalid. Received: "));
      }
      case 52: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new AboutBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_settings is invalid. Received: "));
      }
      case 53: {
        if ("layout/activity_shop_factor_filter_0".equals(tag)) {
          return new ActivityShopFactorFilterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_shop_factor_filter is invalid. Received: "));
      }
      case 54: {
        if ("layout/activity_shop_factor_register_0".equals(tag)) {
          return new ActivityShopFactorRegisterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_shop_factor_register is invalid. Received: "));
      }
      case 55: {
        if ("layout/activity_shop_return_factor_list_0".equals(tag)) {
          return new ActivityShopReturnFactorListBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_shop_return_factor_list is invalid. Received: "));
      }
      case 56: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new RegisterUserBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_sign_up is invalid. Received: "));
      }
      case 57: {
        if ("layout/activity_store_edit_0".equals(tag)) {
          return new ActivityStoreEditBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_store_edit is invalid. Received: "));
      }
      case 58: {
        if ("layout/activity_store_filter_0".equals(tag)) {
          return new ActivityStoreFilterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_store_filter is invalid. Received: "));
      }
      case 59: {
        if ("layout/activity_store_profile_0".equals(tag)) {
          return new ActivityStoreProfileBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_store_profile is invalid. Received: "));
      }
      case 60: {
        if ("layout/activity_tax_list_0".equals(tag)) {
          return new ActivityTaxListBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_tax_list is invalid. Received: "));
      }
      case 61: {
        if ("layout/activity_treasury_add_article_0".equals(tag)) {
          return new PayReceiveBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_treasury_add_article is invalid. Received: "));
      }
      case 62: {
        if ("layout/activity_treasury_article_detail_0".equals(tag)) {
          return new PayReceiveDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_treasury_article_detail is invalid. Received: "));
      }
      case 63: {
        if ("layout/activity_treasury_article_detail_new_0".equals(tag)) {
          return new ActivityTreasuryArticleDetailNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_treasury_article_detail_new is invalid. Received: "));
      }
      case 64: {
        if ("layout/activity_treasury_filter_0".equals(tag)) {
          return new PayReceiveFilterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_treasury_filter is invalid. Received: "));
      }
      case 65: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_user_detail is invalid. Received: "));
      }
      case 66: {
        if ("layout/activity_user_edit_0".equals(tag)) {
          return new ActivityUserEditBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for activity_user_edit is invalid. Received: "));
      }
      case 67: {
        if ("layout/attach_image_0".equals(tag)) {
          // attach_image and no_result have constructors that take a View array, as b() uses. Here
          // the single root is wrapped in a one-element array so the same constructor serves both
          // paths.
          return new AttachImageBinding(new View[]{view});
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for attach_image is invalid. Received: "));
      }
      case 68: {
        if ("layout/character_info_fragment_0".equals(tag)) {
          return new CharacterInfoFragmentBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for character_info_fragment is invalid. Received: "));
      }
      case 69: {
        if ("layout/character_invoices_fragment_0".equals(tag)) {
          return new InvoicesBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for character_invoices_fragment is invalid. Received: "));
      }
      case 70: {
        if ("layout/character_transactions_fragment_0".equals(tag)) {
          return new CharacterTransactionsFragmentBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for character_transactions_fragment is invalid. Received: "));
      }
      case 71: {
        if ("layout/dialog_change_password_0".equals(tag)) {
          return new DialogChangePasswordBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for dialog_change_password is invalid. Received: "));
      }
      case 72: {
        if ("layout/dialog_choose_pdf_type_0".equals(tag)) {
          return new DialogChoosePdfTypeBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for dialog_choose_pdf_type is invalid. Received: "));
      }
      case 73: {
        if ("layout/dialog_factor_list_arguments_0".equals(tag)) {
          return new DialogFactorListArgumentsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for dialog_factor_list_arguments is invalid. Received: "));
      }
      case 74: {
        if ("layout/fragment_character_definitions_0".equals(tag)) {
          return new FragmentCharacterDefinitionsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_character_definitions is invalid. Received: "));
      }
      case 75: {
        if ("layout/fragment_choose_db_0".equals(tag)) {
          return new FragmentChooseDbBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_choose_db is invalid. Received: "));
      }
      case 76: {
        if ("layout/fragment_factor_balance_0".equals(tag)) {
          return new FragmentFactorBalanceBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_factor_balance is invalid. Received: "));
      }
      case 77: {
        if ("layout/fragment_factor_info_0".equals(tag)) {
          Object[] bindings = Bindings.mapBindings(view, 11, FragmentFactorInfoBinding.sViewsWithIds);
          // Reads slots 0 to 8 of the returned array. Slot 0 is the LinearLayout root that the
          // constructor receives as rootLayout.
          FragmentFactorInfoBinding binding = new FragmentFactorInfoBinding(view, (TextView) bindings[3], (TextView) bindings[5],
              (LinearLayout) bindings[0], (TextView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[4],
              (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7]);
          binding.dirtyFlags = -1L;
          binding.boundText3.setTag(null);
          binding.boundText5.setTag(null);
          binding.rootLayout.setTag(null);
          binding.boundText1.setTag(null);
          binding.boundText4.setTag(null);
          binding.boundText6.setTag(null);
          binding.boundText2.setTag(null);
          binding.boundText7.setTag(null);
          // Stores the binding on the passed view under R.id.dataBinding directly, instead of
          // through setRootTag as the other inline cases do.
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.dirtyFlags = 64L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_factor_info is invalid. Received: "));
      }
      case 78: {
        if ("layout/fragment_factor_tarafh_0".equals(tag)) {
          return new TarafDetailsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_factor_tarafh is invalid. Received: "));
      }
      case 79: {
        if ("layout/fragment_invoices_0".equals(tag)) {
          return new DashboardBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_invoices is invalid. Received: "));
      }
      case 80: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_login is invalid. Received: "));
      }
      case 81: {
        if ("layout/fragment_manage_invoices_0".equals(tag)) {
          return new FactorListBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_manage_invoices is invalid. Received: "));
      }
      case 82: {
        if ("layout/fragment_new_character_0".equals(tag)) {
          return new FragmentNewCharacterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_new_character is invalid. Received: "));
      }
      case 83: {
        if ("layout/fragment_product_buy_history_0".equals(tag)) {
          return new FragmentProductBuyHistoryBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_product_buy_history is invalid. Received: "));
      }
      case 84: {
        if ("layout/fragment_product_info_0".equals(tag)) {
          return new FragmentProductInfoBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_product_info is invalid. Received: "));
      }
      case 85: {
        if ("layout/fragment_product_sale_history_0".equals(tag)) {
          return new FragmentProductSaleHistoryBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_product_sale_history is invalid. Received: "));
      }
      case 86: {
        if ("layout/fragment_report_invoices_0".equals(tag)) {
          return new FactorChartBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_report_invoices is invalid. Received: "));
      }
      case 87: {
        if ("layout/fragment_report_products_0".equals(tag)) {
          return new MonthYearToggleBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_report_products is invalid. Received: "));
      }
      case 88: {
        if ("layout/fragment_search_character_0".equals(tag)) {
          return new FragmentSearchCharacterBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_search_character is invalid. Received: "));
      }
      case 89: {
        if ("layout/fragment_search_store_0".equals(tag)) {
          return new SearchBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_search_store is invalid. Received: "));
      }
      case 90: {
        if ("layout/fragment_shop_definitions_0".equals(tag)) {
          return new FragmentShopDefinitionsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_shop_definitions is invalid. Received: "));
      }
      case 91: {
        if ("layout/fragment_shop_main_report_0".equals(tag)) {
          return new FragmentShopMainReportBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_shop_main_report is invalid. Received: "));
      }
      case 92: {
        if ("layout/fragment_store_definitions_0".equals(tag)) {
          return new FragmentStoreDefinitionsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_store_definitions is invalid. Received: "));
      }
      case 93: {
        if ("layout/fragment_store_main_0".equals(tag)) {
          return new FragmentStoreMainBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_store_main is invalid. Received: "));
      }
      case 94: {
        if ("layout/fragment_treasury_definitions_0".equals(tag)) {
          return new FragmentTreasuryDefinitionsBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_treasury_definitions is invalid. Received: "));
      }
      case 95: {
        if ("layout/fragment_treasury_main_0".equals(tag)) {
          return new FragmentTreasuryMainBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_treasury_main is invalid. Received: "));
      }
      case 96: {
        if ("layout/fragment_treasury_main_new_0".equals(tag)) {
          return new FragmentTreasuryMainNewBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_treasury_main_new is invalid. Received: "));
      }
      case 97: {
        if ("layout/fragment_treasury_manager_0".equals(tag)) {
          return new FragmentTreasuryManagerBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for fragment_treasury_manager is invalid. Received: "));
      }
      case 98: {
        if ("layout/no_result_0".equals(tag)) {
          return new NoResultBinding(new View[]{view});
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for no_result is invalid. Received: "));
      }
      case 99: {
        if ("layout/online_activity_shop_factor_product_list_0".equals(tag)) {
          Object[] bindings = Bindings.mapBindings(view, 9, OnlineActivityShopFactorProductListBinding.viewIndexes);
          // When slot 1 is empty, the header stays null and the binding is built without it. That
          // case is accepted, not treated as an error.
          ShopFactorHeaderBinding header = null;
          if (bindings[1] != null) {
            View headerView = (View) bindings[1];
            // Before each lookup, missingId is set to the id being looked for. After a break it
            // names the first child that was not found.
            int missingId;
            // Every child of the included header is required; the first missing one is reported.
            requiredViews: {
              missingId = R.id.customer_name;
              MaterialTextView customerName = ViewBindings.findChildViewById(headerView, missingId);
              if (customerName == null) {
                break requiredViews;
              }
              missingId = R.id.date;
              MaterialTextView date = ViewBindings.findChildViewById(headerView, missingId);
              if (date == null) {
                break requiredViews;
              }
              missingId = R.id.invoice_id;
              MaterialTextView invoiceId = ViewBindings.findChildViewById(headerView, missingId);
              if (invoiceId == null) {
                break requiredViews;
              }
              // These six children are only checked for presence and are not kept. Only customer
              // name, date, invoice id, time and total price are passed to
              // ShopFactorHeaderBinding.
              missingId = R.id.shop_factor_header_document_exporter_txt;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_header_document_summery_txt;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_header_img;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_header_img_back_lin;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_header_more_detail_img;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_header_payable_price_currency_name_txt;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_more_detail_card;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.shop_factor_more_detail_lin;
              if (ViewBindings.findChildViewById(headerView, missingId) == null) {
                break requiredViews;
              }
              missingId = R.id.time;
              MaterialTextView time = ViewBindings.findChildViewById(headerView, missingId);
              if (time == null) {
                break requiredViews;
              }
              missingId = R.id.total_price;
              MaterialTextView totalPrice = ViewBindings.findChildViewById(headerView, missingId);
              if (totalPrice == null) {
                break requiredViews;
              }
              // Assigned only when all thirteen lookups found their view.
              header = new ShopFactorHeaderBinding(customerName, date, invoiceId, time, totalPrice);
            }
            // Reached with a null header only through a break, because slot 1 held a view. This
            // failure is a NullPointerException naming the missing resource, not the
            // IllegalArgumentException used when a tag doesn't match.
            if (header == null) {
              throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingId)));
            }
          }
          // The header may be null here, as described above. The remaining slots (7, 3, 6, 8 and
          // 2) are cast to fixed types and must match the layout.
          OnlineActivityShopFactorProductListBinding binding = new OnlineActivityShopFactorProductListBinding(view, header,
              (RecyclerView) bindings[7], (AppCompatImageView) bindings[3], (HelpComponent) bindings[6],
              (LinearLayoutCompat) bindings[8], (RelativeLayout) bindings[2]);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          Bindings.setRootTag(binding, view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for online_activity_shop_factor_product_list is invalid. Received: "));
      }
      case 100: {
        if ("layout/online_calculate_product_price_discount_0".equals(tag)) {
          // Reads slots 0, 1, 2, 3, 5, 7, 8, 9, 15 and 16. The highest slot read is 16. Slot 0 is
          // only cast to clear its tag and is not passed to the constructor.
          Object[] bindings = Bindings.mapBindings(view, 17, DiscountCalculatorBinding.viewIndices);
          DiscountCalculatorBinding binding = new DiscountCalculatorBinding(view, (MaterialButton) bindings[16],
              (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (MaterialButton) bindings[15],
              (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (AppCompatImageView) bindings[5],
              (TextInputLayout) bindings[7], (MaterialTextView) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.boundEdit3.setTag(null);
          binding.boundEdit2.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.boundText1.setTag(null);
          Bindings.setRootTag(binding, view);
          synchronized (binding) {
            binding.dirtyFlags = 16L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for online_calculate_product_price_discount is invalid. Received: "));
      }
    }
    return null;
  }

  /**
   * Builds the binding for indices 101..104; any other index returns null. A new layout numbered
   * up to 150 would also be added here.
   */
  private static ViewDataBinding createForLayout$3(int layoutId, View view, Object tag) {
    switch (layoutId) {
      case 101: {
        if ("layout/rate_us_dialog_0".equals(tag)) {
          // Reads only slots 0 and 4. The constructor receives just the button in slot 4.
          Object[] bindings = Bindings.mapBindings(view, 5, RatingDialogBinding.viewsWithIds);
          RatingDialogBinding binding = new RatingDialogBinding(view, (MaterialButton) bindings[4]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          Bindings.setRootTag(binding, view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          Bindings.requestRebind(binding);
          return binding;
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for rate_us_dialog is invalid. Received: "));
      }
      case 102: {
        if ("layout/signup_activity_new_0".equals(tag)) {
          // The signup_activity_new layout builds RegisterFormBindingImpl. The tag, not the class
          // name, ties the two together.
          return new RegisterFormBindingImpl(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for signup_activity_new is invalid. Received: "));
      }
      case 103: {
        if ("layout/tax_define_0".equals(tag)) {
          return new TaxDefineBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for tax_define is invalid. Received: "));
      }
      case 104: {
        if ("layout/work_info_item_0".equals(tag)) {
          return new SessionInfoBinding(view);
        }
        throw new IllegalArgumentException(util.Strings.prefixed(tag, "The tag for work_info_item is invalid. Received: "));
      }
    }
    return null;
  }
}

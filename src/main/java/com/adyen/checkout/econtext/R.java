package com.adyen.checkout.econtext;

public final class R {
    private R() {
    }

    public static final class id {

        public static int autoCompleteTextView_country = 2131361898;

        public static int editText_emailAddress = 2131362102;

        public static int editText_firstName = 2131362104;

        public static int editText_lastName = 2131362112;

        public static int editText_mobileNumber = 2131362113;

        public static int layout_container = 2131362252;

        public static int textInputLayout_country = 2131362575;

        public static int textInputLayout_emailAddress = 2131362576;

        public static int textInputLayout_firstName = 2131362578;

        public static int textInputLayout_lastName = 2131362587;

        public static int textInputLayout_mobileNumber = 2131362588;

        private id() {
        }
    }

    public static final class layout {

        public static int econtext_view = 2131558508;

        private layout() {
        }
    }

    public static final class string {

        public static int checkout_econtext_first_name_hint = 2131886234;

        public static int checkout_econtext_first_name_invalid = 2131886235;

        public static int checkout_econtext_last_name_hint = 2131886236;

        public static int checkout_econtext_last_name_invalid = 2131886237;

        public static int checkout_econtext_phone_number_hint = 2131886238;

        public static int checkout_econtext_phone_number_invalid = 2131886239;

        public static int checkout_econtext_shopper_email_hint = 2131886240;

        public static int checkout_econtext_shopper_email_invalid = 2131886241;

        private string() {
        }
    }

    public static final class style {

        public static int AdyenCheckout_EContext = 2131951706;

        public static int AdyenCheckout_EContext_FirstNameInput = 2131951707;

        public static int AdyenCheckout_EContext_LastNameInput = 2131951708;

        public static int AdyenCheckout_EContext_PhoneNumberInput = 2131951709;

        public static int AdyenCheckout_EContext_ShopperEmailInput = 2131951710;

        private style() {
        }
    }
}

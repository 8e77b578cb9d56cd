/*
 * Holds integer ids of string resources so code can look up texts, such as error messages, through
 * Resources.getString. Some constants are set in their declaration, and the rest are blank finals
 * assigned once in the static initializer. Both kinds are fixed once the class is initialized, but
 * only the first kind are compile-time constants.
 */
package app.resources;

public final class StringResourceIds {
  /**
   * A value given in the declaration, like this one, makes a constant variable: it is inlined into
   * classes that read it and may be used as a switch case label.
   */
  public static final int accept = 2131755047;

  public static final int app_name = 2131755062;

  /**
   * This field has no initializer and is set in the static block below. A read from another class
   * triggers class initialization first, so it sees the assigned value, but such a field cannot be
   * a case label.
   */
  public static final int client_id;

  public static final int client_secret;

  public static final int common_google_play_services_enable_button = 2131755205;

  public static final int common_google_play_services_enable_text = 2131755206;

  public static final int common_google_play_services_enable_title = 2131755207;

  public static final int common_google_play_services_install_button = 2131755208;

  public static final int common_google_play_services_install_text = 2131755209;

  public static final int common_google_play_services_install_title = 2131755210;

  public static final int common_google_play_services_notification_channel_name = 2131755211;

  public static final int common_google_play_services_notification_ticker = 2131755212;

  public static final int common_google_play_services_unknown_issue = 2131755213;

  public static final int common_google_play_services_unsupported_text = 2131755214;

  public static final int common_google_play_services_update_button = 2131755215;

  public static final int common_google_play_services_update_text = 2131755216;

  public static final int common_google_play_services_update_title = 2131755217;

  public static final int common_google_play_services_updating_text = 2131755218;

  public static final int common_google_play_services_wear_update_text = 2131755219;

  public static final int common_open_on_phone = 2131755220;

  public static final int common_signin_button_text = 2131755221;

  public static final int common_signin_button_text_long = 2131755222;

  public static final int define_rxlocation = 2131755256;

  /**
   * The error texts declared without a value each need exactly one assignment in the static block,
   * or the class does not compile.
   */
  public static final int error_customer_not_found;

  public static final int error_customer_not_matching;

  public static final int error_devalue;

  public static final int error_digital_download;

  public static final int error_efa;

  /**
   * An id that does not match the resource table makes getString return a different text or throw
   * Resources.NotFoundException.
   */
  public static final int error_no_region = 2131755366;

  public static final int error_no_relation_zone = 2131755367;

  public static final int error_old_password_wrong;

  public static final int error_paypal_timeout;

  public static final int error_product_not_found;

  public static final int error_purchased_tickets_not_found = 2131755376;

  public static final int error_registration_email_exists;

  public static final int error_retrofit_network;

  public static final int error_retrofit_server_error = 2131755379;

  public static final int error_retrofit_time_out;

  public static final int error_retrofit_unknown_http;

  public static final int error_taf_connection_error;

  public static final int error_taf_error;

  public static final int error_taf_price_not_matching;

  public static final int error_ticket_not_found;

  public static final int error_unavailable_info;

  public static final int error_unknown;

  public static final int library_rxlocation_author = 2131755461;

  public static final int library_rxlocation_authorWebsite = 2131755462;

  public static final int library_rxlocation_classPath = 2131755463;

  public static final int library_rxlocation_isOpenSource = 2131755464;

  public static final int library_rxlocation_libraryDescription = 2131755465;

  public static final int library_rxlocation_libraryName = 2131755466;

  public static final int library_rxlocation_libraryVersion = 2131755467;

  public static final int library_rxlocation_libraryWebsite = 2131755468;

  public static final int library_rxlocation_licenseId = 2131755469;

  public static final int library_rxlocation_repositoryLink = 2131755470;

  /**
   * This is the last field with an inline value; every field between client_id and error_unknown
   * that lacks one is covered by the block below.
   */
  public static final int status_bar_notification_info_overflow = 2131755651;

  static {
    // Runs once when the class is initialized, and every blank final above is assigned here
    // exactly once.
    client_id = 2131755202;
    client_secret = 2131755203;
    error_customer_not_found = 2131755338;
    error_customer_not_matching = 2131755339;
    error_devalue = 2131755343;
    error_digital_download = 2131755344;
    error_efa = 2131755345;
    error_old_password_wrong = 2131755370;
    error_paypal_timeout = 2131755373;
    error_product_not_found = 2131755375;
    error_registration_email_exists = 2131755377;
    error_retrofit_network = 2131755378;
    error_retrofit_time_out = 2131755380;
    error_retrofit_unknown_http = 2131755381;
    error_taf_connection_error = 2131755394;
    error_taf_error = 2131755395;
    error_taf_price_not_matching = 2131755396;
    error_ticket_not_found = 2131755399;
    error_unavailable_info = 2131755407;
    // Moving any of these values into its field declaration would make that field a compile-time
    // constant and change how classes that read it pick up the value.
    error_unknown = 2131755408;
  }
}

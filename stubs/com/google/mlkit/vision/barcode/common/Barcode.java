/*
 * Holds one decoded code as a value type, its raw text and one structured value; each typed getter
 * returns that value only when valueType names its type, and null otherwise.
 */
package com.google.mlkit.vision.barcode.common;

import java.util.List;

/**
 * Stand-in for ML Kit's Barcode (see BarcodeScanning): one decoded code, its value type and the
 * structured value of that type. Only the fields and types that the app reads are here; the
 * scanner fills them from ZXing's parsed result.
 */
public class Barcode {
  public static final int TYPE_UNKNOWN = 0;
  public static final int TYPE_CONTACT_INFO = 1;
  public static final int TYPE_EMAIL = 2;
  public static final int TYPE_ISBN = 3;
  public static final int TYPE_PHONE = 4;
  public static final int TYPE_PRODUCT = 5;
  public static final int TYPE_SMS = 6;
  public static final int TYPE_TEXT = 7;
  public static final int TYPE_URL = 8;
  public static final int TYPE_WIFI = 9;
  public static final int TYPE_GEO = 10;
  public static final int TYPE_CALENDAR_EVENT = 11;
  /**
   * The scanner here never produces this type and there is no getter for a licence, whereas ML Kit
   * fills one from PDF417 licence codes.
   */
  public static final int TYPE_DRIVER_LICENSE = 12;

  private final int valueType;
  private final String rawValue;
  private final Object value;

  /** value is the structured value matching valueType (Email, Sms, ...), or null. */
  public Barcode(int valueType, String rawValue, Object value) {
    this.valueType = valueType;
    this.rawValue = rawValue;
    this.value = value;
  }

  public int getValueType() {
    return valueType;
  }

  public String getRawValue() {
    return rawValue;
  }

  public Email getEmail() {
    return valueType == TYPE_EMAIL ? (Email) value : null;
  }

  public Sms getSms() {
    return valueType == TYPE_SMS ? (Sms) value : null;
  }

  public UrlBookmark getUrl() {
    return valueType == TYPE_URL ? (UrlBookmark) value : null;
  }

  public GeoPoint getGeoPoint() {
    return valueType == TYPE_GEO ? (GeoPoint) value : null;
  }

  public WiFi getWifi() {
    return valueType == TYPE_WIFI ? (WiFi) value : null;
  }

  public Phone getPhone() {
    return valueType == TYPE_PHONE ? (Phone) value : null;
  }

  public ContactInfo getContactInfo() {
    return valueType == TYPE_CONTACT_INFO ? (ContactInfo) value : null;
  }

  public static class Email {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_HOME = 2;

    private final int type;
    private final String address;
    private final String body;
    private final String subject;

    public Email(int type, String address, String body, String subject) {
      this.type = type;
      this.address = address;
      this.body = body;
      this.subject = subject;
    }

    public int getType() {
      return type;
    }

    public String getAddress() {
      return address;
    }

    public String getBody() {
      return body;
    }

    public String getSubject() {
      return subject;
    }
  }

  public static class Sms {
    private final String message;
    private final String phoneNumber;

    public Sms(String message, String phoneNumber) {
      this.message = message;
      this.phoneNumber = phoneNumber;
    }

    public String getMessage() {
      return message;
    }

    public String getPhoneNumber() {
      return phoneNumber;
    }
  }

  public static class UrlBookmark {
    private final String title;
    private final String url;

    public UrlBookmark(String title, String url) {
      this.title = title;
      this.url = url;
    }

    public String getTitle() {
      return title;
    }

    public String getUrl() {
      return url;
    }
  }

  public static class GeoPoint {
    private final double lat;
    private final double lng;

    public GeoPoint(double lat, double lng) {
      this.lat = lat;
      this.lng = lng;
    }

    public double getLat() {
      return lat;
    }

    public double getLng() {
      return lng;
    }
  }

  public static class WiFi {
    public static final int TYPE_OPEN = 1;
    public static final int TYPE_WPA = 2;
    public static final int TYPE_WEP = 3;

    private final int encryptionType;
    private final String password;
    private final String ssid;

    public WiFi(int encryptionType, String password, String ssid) {
      this.encryptionType = encryptionType;
      this.password = password;
      this.ssid = ssid;
    }

    public int getEncryptionType() {
      return encryptionType;
    }

    public String getPassword() {
      return password;
    }

    public String getSsid() {
      return ssid;
    }
  }

  public static class Phone {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_HOME = 2;
    public static final int TYPE_FAX = 3;
    public static final int TYPE_MOBILE = 4;

    private final int type;
    private final String number;

    public Phone(int type, String number) {
      this.type = type;
      this.number = number;
    }

    public int getType() {
      return type;
    }

    public String getNumber() {
      return number;
    }
  }

  public static class Address {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_HOME = 2;

    private final int type;
    private final String[] addressLines;

    public Address(int type, String[] addressLines) {
      this.type = type;
      this.addressLines = addressLines;
    }

    public int getType() {
      return type;
    }

    public String[] getAddressLines() {
      return addressLines;
    }
  }

  /** Only the formatted name and its pronunciation are known to the decoder; the parts are null. */
  public static class PersonName {
    private final String formattedName;
    private final String pronunciation;

    public PersonName(String formattedName, String pronunciation) {
      this.formattedName = formattedName;
      this.pronunciation = pronunciation;
    }

    public String getFirst() {
      return null;
    }

    public String getFormattedName() {
      return formattedName;
    }

    public String getLast() {
      return null;
    }

    public String getMiddle() {
      return null;
    }

    public String getPrefix() {
      return null;
    }

    public String getPronunciation() {
      return pronunciation;
    }

    public String getSuffix() {
      return null;
    }
  }

  public static class ContactInfo {
    private final PersonName name;
    private final String organization;
    private final String title;
    private final List<Address> addresses;
    private final List<Email> emails;
    private final List<Phone> phones;
    private final List<String> urls;

    public ContactInfo(PersonName name, String organization, String title, List<Address> addresses,
        List<Email> emails, List<Phone> phones, List<String> urls) {
      this.name = name;
      this.organization = organization;
      this.title = title;
      this.addresses = addresses;
      this.emails = emails;
      this.phones = phones;
      this.urls = urls;
    }

    public PersonName getName() {
      return name;
    }

    public String getOrganization() {
      return organization;
    }

    public String getTitle() {
      return title;
    }

    public List<Address> getAddresses() {
      return addresses;
    }

    public List<Email> getEmails() {
      return emails;
    }

    public List<Phone> getPhones() {
      return phones;
    }

    public List<String> getUrls() {
      return urls;
    }
  }
}

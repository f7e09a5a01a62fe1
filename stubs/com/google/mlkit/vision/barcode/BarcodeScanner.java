/*
 * Decodes an InputImage with ZXing on one shared background thread and maps ZXing's parsed result
 * to a Barcode; ML Kit reports every code it finds in an image, but process here completes with at
 * most one.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's barcode scanner (see BarcodeScanning). Decodes with ZXing on a background
 * thread and fills each Barcode from ZXing's parsed result.
 */
public final class BarcodeScanner {
  private static final Executor DECODER = Executors.newSingleThreadExecutor();

  BarcodeScanner() {
  }

  /** Completes with the codes found in the image: none, or the one ZXing decodes. */
  public Task<List<Barcode>> process(InputImage image) {
    return Tasks.call(DECODER, () -> decode(image));
  }

  private static List<Barcode> decode(InputImage image) {
    LuminanceSource source;
    Bitmap bitmap = image.getBitmapInternal();
    if (bitmap != null) {
      int[] pixels = new int[image.getWidth() * image.getHeight()];
      bitmap.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
      source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
    } else {
      source = new PlanarYUVLuminanceSource(image.getByteArray(), image.getWidth(),
          image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
    }
    try {
      Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
      return Collections.singletonList(toBarcode(result.getText(), ResultParser.parseResult(result)));
    } catch (NotFoundException e) {
      return Collections.emptyList();
    }
  }

  private static Barcode toBarcode(String raw, ParsedResult parsed) {
    switch (parsed.getType()) {
      case URI:
        URIParsedResult uri = (URIParsedResult) parsed;
        return new Barcode(Barcode.TYPE_URL, raw, new Barcode.UrlBookmark(uri.getTitle(), uri.getURI()));
      case EMAIL_ADDRESS:
        EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
        return new Barcode(Barcode.TYPE_EMAIL, raw, new Barcode.Email(Barcode.Email.TYPE_UNKNOWN,
            first(email.getTos()), email.getBody(), email.getSubject()));
      case SMS:
        SMSParsedResult sms = (SMSParsedResult) parsed;
        return new Barcode(Barcode.TYPE_SMS, raw, new Barcode.Sms(sms.getBody(), first(sms.getNumbers())));
      case WIFI:
        WifiParsedResult wifi = (WifiParsedResult) parsed;
        String encryption = String.valueOf(wifi.getNetworkEncryption()).toUpperCase(Locale.ROOT);
        int type = encryption.startsWith("WEP") ? Barcode.WiFi.TYPE_WEP
            : encryption.startsWith("WPA") ? Barcode.WiFi.TYPE_WPA : Barcode.WiFi.TYPE_OPEN;
        return new Barcode(Barcode.TYPE_WIFI, raw, new Barcode.WiFi(type, wifi.getPassword(), wifi.getSsid()));
      case TEL:
        return new Barcode(Barcode.TYPE_PHONE, raw,
            new Barcode.Phone(Barcode.Phone.TYPE_UNKNOWN, ((TelParsedResult) parsed).getNumber()));
      case GEO:
        GeoParsedResult geo = (GeoParsedResult) parsed;
        return new Barcode(Barcode.TYPE_GEO, raw, new Barcode.GeoPoint(geo.getLatitude(), geo.getLongitude()));
      case ADDRESSBOOK:
        return new Barcode(Barcode.TYPE_CONTACT_INFO, raw, toContact((AddressBookParsedResult) parsed));
      case ISBN:
        return new Barcode(Barcode.TYPE_ISBN, raw, null);
      case PRODUCT:
        return new Barcode(Barcode.TYPE_PRODUCT, raw, null);
      // ML Kit fills a structured calendar event for these codes, but here the value is null and
      // only the raw text remains.
      case CALENDAR:
        return new Barcode(Barcode.TYPE_CALENDAR_EVENT, raw, null);
      // Driver's licence codes, which ML Kit reports as TYPE_DRIVER_LICENSE, have no ZXing parser
      // and so come out here as TYPE_TEXT.
      default:
        return new Barcode(Barcode.TYPE_TEXT, raw, null);
    }
  }

  private static Barcode.ContactInfo toContact(AddressBookParsedResult card) {
    List<Barcode.Address> addresses = new ArrayList<>();
    String[] lines = orEmpty(card.getAddresses());
    for (int i = 0; i < lines.length; i++) {
      addresses.add(new Barcode.Address(kind(card.getAddressTypes(), i), lines[i].split("\n")));
    }
    List<Barcode.Email> emails = new ArrayList<>();
    String[] addressesOfMail = orEmpty(card.getEmails());
    for (int i = 0; i < addressesOfMail.length; i++) {
      emails.add(new Barcode.Email(kind(card.getEmailTypes(), i), addressesOfMail[i], null, null));
    }
    List<Barcode.Phone> phones = new ArrayList<>();
    String[] numbers = orEmpty(card.getPhoneNumbers());
    for (int i = 0; i < numbers.length; i++) {
      String label = typeAt(card.getPhoneTypes(), i);
      int type = label.contains("FAX") ? Barcode.Phone.TYPE_FAX
          : label.contains("CELL") ? Barcode.Phone.TYPE_MOBILE : kind(card.getPhoneTypes(), i);
      phones.add(new Barcode.Phone(type, numbers[i]));
    }
    String[] names = card.getNames();
    Barcode.PersonName name = names == null && card.getPronunciation() == null ? null
        : new Barcode.PersonName(first(names), card.getPronunciation());
    String[] urls = orEmpty(card.getURLs());
    List<String> urlList = new ArrayList<>(urls.length);
    Collections.addAll(urlList, urls);
    return new Barcode.ContactInfo(name, card.getOrg(), card.getTitle(), addresses, emails, phones, urlList);
  }

  /** WORK and HOME as ML Kit numbers them (1 and 2, the same in Address, Email and Phone), else 0. */
  private static int kind(String[] types, int index) {
    String label = typeAt(types, index);
    return label.contains("WORK") ? 1 : label.contains("HOME") ? 2 : 0;
  }

  private static String typeAt(String[] types, int index) {
    return types == null || index >= types.length || types[index] == null ? ""
        : types[index].toUpperCase(Locale.ROOT);
  }

  private static String first(String[] values) {
    return values == null || values.length == 0 ? null : values[0];
  }

  private static String[] orEmpty(String[] values) {
    return values == null ? new String[0] : values;
  }
}

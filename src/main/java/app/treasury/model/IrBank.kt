/*
 * Pairs each bank code with its Persian title and an icon resource. Every entry here takes the
 * default generic bank drawable as its icon. Click handlers look banks up by list position through
 * IrBank.entries, so the declaration order decides which bank a row picks.
 */
package app.treasury.model

import com.cyridex.sefaro.R

/** Iranian banks by their bank code (digits 5-7 of an IBAN), as stored in BANK.irBankCode. */
enum class IrBank(val code: Int, val title: String, val iconRes: Int = R.drawable.bank) {
    SanatMadan(11, "صنعت و معدن"),
    Mellat(12, "ملت"),
    Refah(13, "رفاه کارگران"),
    Maskan(14, "مسکن"),
    Sepah(15, "سپه"),
    Keshavarzi(16, "کشاورزی"),
    Melli(17, "ملی ایران"),
    Tejarat(18, "تجارت"),
    Saderat(19, "صادرات ایران"),
    ToseeSaderat(20, "توسعه صادرات"),
    PostBank(21, "پست بانک"),
    ToseeTaavon(22, "توسعه تعاون"),
    /**
     * The codes jump from 22 to 53, so an entry's index and its code differ. For example,
     * Karafarin is at index 12 but has code 53, while the first twelve entries have code = index +
     * 11.
     */
    Karafarin(53, "کارآفرین"),
    Parsian(54, "پارسیان"),
    EghtesadNovin(55, "اقتصاد نوین"),
    Saman(56, "سامان"),
    Pasargad(57, "پاسارگاد"),
    Sarmayeh(58, "سرمایه"),
    Sina(59, "سینا"),
    MehrIran(60, "قرض الحسنه مهر ایران"),
    Shahr(61, "شهر"),
    Ayandeh(62, "آینده"),
    Gardeshgari(64, "گردشگری"),
    Dey(66, "دی"),
    IranZamin(69, "ایران زمین"),
    Resalat(70, "قرض الحسنه رسالت"),
    Melal(75, "ملل"),
    Khavarmianeh(78, "خاورمیانه"),
    Noor(80, "نور")
}

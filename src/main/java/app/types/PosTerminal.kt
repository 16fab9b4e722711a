package app.types

/** POS terminal providers, as stored in BANK.posType (the POS device's Type). */
enum class PosTerminal(val code: Int, val title: String) {
    BehPardakht(1, "به پرداخت ملت"),
    SamanKish(2, "سامان کیش"),
    IranKish(3, "ایران کیش"),
    AsanPardakht(4, "آسان پرداخت"),
    Sadad(5, "سداد"),
    Parsian(6, "تجارت الکترونیک پارسیان"),
    Pasargad(7, "پرداخت الکترونیک پاسارگاد"),
    Sepehr(8, "سپهر"),
    Fanava(9, "فن آوا کارت"),
    Navid(10, "نوید"),
    Other(11, "سایر")
}

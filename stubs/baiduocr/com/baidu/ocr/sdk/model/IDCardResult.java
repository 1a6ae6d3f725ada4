// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), a remote recognition service that no registry
// here serves: a plain stand-in written from this app's callers.
package com.baidu.ocr.sdk.model;

/**
 * The fields view/ocr/IDCardActivity_OCR reads from a recognised card: the front side gives name, number,
 * ethnic group, gender and address; the back side the issue and expiry dates. The stand-in never produces one.
 */
public class IDCardResult {
    private Word name;
    private Word idNumber;
    private Word ethnic;
    private Word gender;
    private Word address;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getGender() {
        return gender;
    }

    public Word getAddress() {
        return address;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}

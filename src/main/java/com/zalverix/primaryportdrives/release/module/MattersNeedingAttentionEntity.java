/*
 * A plain holder of five text fields with pass-through getters and setters; it adds no "-"
 * placeholder of its own, so a null set here reads back as null.
 */
package com.zalverix.primaryportdrives.release.module;

/**
 * The "运单备注" section of the waybill detail list: transport requirement and contacts, as
 * TransportationDetailsEntity gives them ("-" when empty).
 */
public class MattersNeedingAttentionEntity {

    private String requirement;
    private String contactsName;
    /**
     * The four contact fields are separate strings with no format check, so a mobile, QQ or
     * telephone value is kept exactly as set.
     */
    private String contactsMobile;
    private String contactsQQ;
    private String contactsTel;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getContactsQQ() {
        return contactsQQ;
    }

    public void setContactsQQ(String contactsQQ) {
        this.contactsQQ = contactsQQ;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }
}

/*
 * Plain data holder with eleven String fields, each with a getter and setter and no other logic.
 * Nothing is checked, parsed or converted, so values such as startDate stay as whatever text was
 * set, and callers must parse them themselves.
 */
package com.example.phonetest.bean;

/**
 * The class has only the implicit no-argument constructor, so a new instance starts with every
 * field null until its setter runs.
 */
public class GetListoneBean {

    private String status;
    private String info;
    private String hmLoginName;
    /**
     * Dates are kept as plain strings; no format is enforced here.
     */
    private String startDate;
    private String endDate;
    private String jinriziyuan;
    private String jinritotal;
    private String benzhouziyuan;
    private String benzhoutotal;
    private String benyueziyuan;
    private String benyuetotal;

    /**
     * Getters return the stored reference unchanged, null included.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getHmLoginName() {
        return hmLoginName;
    }

    public void setHmLoginName(String hmLoginName) {
        this.hmLoginName = hmLoginName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getJinriziyuan() {
        return jinriziyuan;
    }

    public void setJinriziyuan(String jinriziyuan) {
        this.jinriziyuan = jinriziyuan;
    }

    public String getJinritotal() {
        return jinritotal;
    }

    public void setJinritotal(String jinritotal) {
        this.jinritotal = jinritotal;
    }

    public String getBenzhouziyuan() {
        return benzhouziyuan;
    }

    public void setBenzhouziyuan(String benzhouziyuan) {
        this.benzhouziyuan = benzhouziyuan;
    }

    public String getBenzhoutotal() {
        return benzhoutotal;
    }

    public void setBenzhoutotal(String benzhoutotal) {
        this.benzhoutotal = benzhoutotal;
    }

    public String getBenyueziyuan() {
        return benyueziyuan;
    }

    public void setBenyueziyuan(String benyueziyuan) {
        this.benyueziyuan = benyueziyuan;
    }

    public String getBenyuetotal() {
        return benyuetotal;
    }

    public void setBenyuetotal(String benyuetotal) {
        this.benyuetotal = benyuetotal;
    }
}

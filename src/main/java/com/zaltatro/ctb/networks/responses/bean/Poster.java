/*
 * Holds one poster record as plain mutable fields, each with a setter and getter that store and
 * return it unchanged. No method derives one field from another or checks any value.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Poster {


    /**
     * id : 10
     * posterpos : 3001
     * posterurl : https://www.baidu.com
     * adurl : https://www.baidu.com
     * terminaltype : 1
     * appcode : ctb_student
     * resolution : 1920*1080
     * wide : 1920
     * high : 1080
     */

    private int id;
    /**
     * The sample keys above list nine fields; cuser and ctime are held as well but have no sample
     * entry.
     */
    private int posterpos;
    /**
     * Both URL fields are stored exactly as given, with no format check.
     */
    private String posterurl;
    private String adurl;
    private int terminaltype;
    private String appcode;
    /**
     * resolution is kept as a plain string apart from the int wide and high fields; no code here
     * parses it or checks it against them.
     */
    private String resolution;
    private int wide;
    private String cuser;
    private String ctime;
    private int high;

    public void setId(int id) {
        this.id = id;
    }

    public void setPosterpos(int posterpos) {
        this.posterpos = posterpos;
    }

    public void setPosterurl(String posterurl) {
        this.posterurl = posterurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public void setTerminaltype(int terminaltype) {
        this.terminaltype = terminaltype;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public void setCuser(String cuser) {
        this.cuser = cuser;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getId() {
        return id;
    }

    public int getPosterpos() {
        return posterpos;
    }

    public String getPosterurl() {
        return posterurl;
    }

    public String getAdurl() {
        return adurl;
    }

    public int getTerminaltype() {
        return terminaltype;
    }

    public String getAppcode() {
        return appcode;
    }

    public String getResolution() {
        return resolution;
    }

    public int getWide() {
        return wide;
    }

    public String getCuser() {
        return cuser;
    }

    public String getCtime() {
        return ctime;
    }

    public int getHigh() {
        return high;
    }
}

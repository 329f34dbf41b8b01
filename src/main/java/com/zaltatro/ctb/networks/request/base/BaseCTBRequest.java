/*
 * Serves as the common base for CTB requests. It extends xUtils RequestParams and fills
 * header-like fields from the app version, a random request code, the clock, the device model and
 * NetWorkLibConfig. Each field initializer runs once, when a request object is constructed, so the
 * values are a snapshot of that moment. Subclasses add endpoint fields, and the setters can
 * replace any of these values before the request is sent.
 */
package com.zaltatro.ctb.networks.request.base;

import android.os.Build;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.utils.APPUtil;

import org.xutils.http.RequestParams;

public class BaseCTBRequest extends RequestParams {
    /**
     * APPUtil is read again on each construction; the value is not cached in a static field.
     */
    protected String RHV = APPUtil.getAppVersionName();
    /**
     * A new code is drawn for each request object, so reusing one object for several calls sends
     * the same code each time.
     */
    protected String RHS = APPUtil.getRandomRequestCode();
    /**
     * Holds epoch milliseconds taken at construction, not at send time. A request built now and
     * sent 3000 ms later still carries the earlier value unless setRHTL is called.
     */
    protected long RHTL = System.currentTimeMillis();
    protected int terminalTag = 2;
    /**
     * Build.MODEL is the device model name that Android reports.
     */
    protected String terminalName = Build.MODEL;
    protected int terminalSys = 1;
    /**
     * These three fields copy the NetWorkLibConfig values at construction, so later changes to the
     * config do not reach objects that are already built.
     */
    protected int uul = NetWorkLibConfig.UUL;
    protected int adminId = NetWorkLibConfig.ADMIN_ID;
    /**
     * This field has no getter or setter, so only subclasses or code in this package can change it
     * after construction.
     */
    protected String  teacherId = NetWorkLibConfig.TEACHER_ID;//教师id

    public int getTerminalTag() {
        return terminalTag;
    }

    public void setTerminalTag(int terminalTag) {
        this.terminalTag = terminalTag;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public int getTerminalSys() {
        return terminalSys;
    }

    public void setTerminalSys(int terminalSys) {
        this.terminalSys = terminalSys;
    }

    public String getRHV() {
        return RHV;
    }

    public void setRHV(String RHV) {
        this.RHV = RHV;
    }

    public String getRHS() {
        return RHS;
    }

    public void setRHS(String RHS) {
        this.RHS = RHS;
    }

    public long getRHTL() {
        return RHTL;
    }

    public void setRHTL(long RHTL) {
        this.RHTL = RHTL;
    }

    public void setUul(int uul) {
        this.uul = uul;
    }

    public int getUul() {
        return uul;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    @Override
    public String toString() {
        // RequestParams' own toString is appended last, after the fields listed here.
        return "BaseCTBRequest{" +
                "RHV='" + RHV + '\'' +
                ", RHS='" + RHS + '\'' +
                ", RHTL=" + RHTL +
                ", terminalTag=" + terminalTag +
                ", terminalName='" + terminalName + '\'' +
                ", terminalSys=" + terminalSys +
                ", uul=" + uul +
                ", adminId=" + adminId +
                "} " + super.toString();
    }
}

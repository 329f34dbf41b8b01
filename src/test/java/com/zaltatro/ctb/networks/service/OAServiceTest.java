/*
 * Logs a staff member into OA, picks the second entry of the audit list, loads the resource that
 * audit refers to and passes the audit. It then checks both the reply and the stored audit record.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zaltatro.ctb.networks.responses.AuditResponse;
import com.zaltatro.ctb.networks.responses.GetAuditListResponse;
import com.zaltatro.ctb.networks.responses.GetResourceBasicInfoResponse;
import com.zaltatro.ctb.networks.responses.StaffLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.MasterPayAudit;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The OA calls, made as the staff's OA app makes them, against the server stand-in.
 */
public class OAServiceTest extends AppHost {

    @Test
    public void aStaffMemberPassesTheAuditPickedFromTheList() throws Exception {
        OAService oa = OAService.getInstance();
        oa.staffLogin("13900000001", APPUtil.toMD5("teacher123"), 1);
        StaffLoginResponse login = answer(StaffLoginResponse.class);
        int id = login.getDatas().getId();
        String token = login.getToken();

        oa.getAuditList(id, id, 0, 1, 20, token);
        // Index 1 means the second audit is the one that is checked, loaded and passed below.
        MasterPayAudit audit = answer(GetAuditListResponse.class).getDatas().get(1);
        assertEquals("李明", audit.getStuName());

        // The resource id and type come from the picked audit, so this call must follow the list
        // call.
        oa.getResourceBasicInfo(id, audit.getResourceId(), audit.getResourceType(), token);
        assertNotNull(answer(GetResourceBasicInfoResponse.class).getDatas());
        // The 1 passed here is the value the record's status is expected to hold afterwards.
        oa.audit(id, audit.getId(), "", 1, token);
        assertEquals(0, answer(AuditResponse.class).getRet());
        // Reads the stored audits directly at the same index 1 as the picked audit, so the check
        // sees the change itself and not only ret 0.
        assertEquals(1, server.records("audits").get(1).get("status").getAsInt());
    }
}

/* Stand-in for the Sourcepoint CMP library's SpConfigDataBuilder: the three delegates hold account, property number and name. */
package com.sourcepoint.cmplibrary.creation;

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv;
import com.sourcepoint.cmplibrary.model.MessageLanguage;
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign;

import java.util.ArrayList;
import java.util.List;

public class SpConfigDataBuilder {
    public static final String[] delegatedProperties = {"accountId", "propertyId", "propertyName"};
    public final Delegate accountIdDelegate = new Delegate();
    public final Delegate propertyIdDelegate = new Delegate();
    public final Delegate propertyNameDelegate = new Delegate();
    public MessageLanguage messLanguage = MessageLanguage.ENGLISH;
    public final List<SpCampaign> campaigns = new ArrayList<>();
    public long messageTimeout = 3000;
    public CampaignsEnv campaignsEnv = CampaignsEnv.PUBLIC;

    public static class Delegate {
        private Object value;

        public void setValue(Object owner, Object property, Object value) {
            this.value = value;
        }

        public Object getValue(Object owner, Object property) {
            return value;
        }
    }
}

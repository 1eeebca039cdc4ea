package com.norlabex.common.comms.v6server;

import java.io.Serializable;

/**
 * Groups the default V6 form IDs into a single object.
 * It is an atomic representation.
 */
public class V6FormIdentifiers implements Serializable {
    /**
     * The values cannot change after construction. Field order matches the parameters of
     * IV7ToV6Methods.setDefaultFormIDs.
     */
    private static final long serialVersionUID = 3748084528082236441L;

    private int form_holder_form_id;
    private int form_holder_control_id;
    private int default_form_id;
    private int info_holder_id;
    private int response_holder_id;

    /**
     * Initially constructed with all IDs. No mutators are provided.
     */
    public V6FormIdentifiers(int form_holder_form_id, int form_holder_control_id, int default_form_id, int info_holder_id, int response_holder_id) {
        this.form_holder_form_id = form_holder_form_id;
        this.form_holder_control_id = form_holder_control_id;
        this.default_form_id = default_form_id;
        this.info_holder_id = info_holder_id;
        this.response_holder_id = response_holder_id;
    }

    /**
     * @return Returns the form_holder_form_id.
     */
    public int getFormHolderFormID() {
        return form_holder_form_id;
    }

    /**
     * @return Returns the form_holder_control_id.
     */
    public int getFormHolderID() {
        return form_holder_control_id;
    }

    /**
     * @return Returns the default_form_id.
     */
    public int getDefaultFormID() {
        return default_form_id;
    }

    /**
     * @return Returns the info_holder_id.
     */
    public int getInfoHolderID() {
        return info_holder_id;
    }

    /**
     * @return Returns the response_holder_id.
     */
    public int getResponseHolderID() {
        return response_holder_id;
    }
}

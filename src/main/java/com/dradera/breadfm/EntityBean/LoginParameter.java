package com.dradera.breadfm.EntityBean;

import java.io.Serializable;

/**
 * Body of the save-user request (POST app_saveuser).
 */
public class LoginParameter implements Serializable {
}

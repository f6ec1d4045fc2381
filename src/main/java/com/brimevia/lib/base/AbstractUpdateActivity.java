/*
 * Abstract activity that adds nothing, so subclasses get BaseActivity unchanged.
 */
package com.brimevia.lib.base;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

public abstract class AbstractUpdateActivity extends BaseActivity {
}

/*
 * Robolectric shadow for Activity, and Group applies it to ActivityGroup as well. getParent reads
 * the parent the host set on the real activity, and finish passes a child's finish to that parent.
 */
package com.app.choumei_business;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for pages embedded in an ActivityGroup, which Robolectric's ShadowActivity
 * leaves out: the system attaches such a page to its group, so getParent() is the group and
 * finish() finishes the group (Activity.finishFromChild).
 */
@Implements(Activity.class)
public class ShadowEmbeddedActivity extends ShadowActivity {

	@Implementation
	protected Activity getParent() {
		return ReflectionHelpers.getField(realActivity, "mParent");
	}

	@Implementation
	protected void finish() {
		Activity parent = getParent();
		// A null parent means a top-level page, which finishes through ShadowActivity as usual.
		if (parent != null) {
			parent.finishFromChild(realActivity);
		} else {
			super.finish();
		}
	}

	/** The group: Robolectric's own group shadow would hide its pages. */
	@Implements(ActivityGroup.class)
	public static class Group extends ShadowEmbeddedActivity {
	}
}

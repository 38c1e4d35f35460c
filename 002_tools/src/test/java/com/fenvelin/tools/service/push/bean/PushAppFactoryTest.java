/*
 * Checks PushAppFactory.buildPushApp against every PushAppChannelEnum constant, and against null.
 */
package com.fenvelin.tools.service.push.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PushAppFactoryTest {

	@Test
	public void eachChannelHasItsOwnSharedApp() {
		Set<JPushApp> apps = new HashSet<>();
		for (PushAppChannelEnum channel : PushAppChannelEnum.values()) {
			JPushApp app = PushAppFactory.buildPushApp(channel);
			assertNotNull(app);
			// assertSame, not assertEquals: a second call for the same channel must return the
			// identical instance.
			assertSame(app, PushAppFactory.buildPushApp(channel));
			apps.add(app);
		}
		// JPushApp defines no equals, so the set counts distinct instances. Three channels must
		// give three apps.
		assertEquals(PushAppChannelEnum.values().length, apps.size());
	}

	@Test(expected = NullPointerException.class)
	public void nullChannelThrows() {
		PushAppFactory.buildPushApp(null);
	}

}

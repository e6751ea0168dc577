/*
 * Answers both calls from the system properties of whichever JVM runs the object rather than the
 * caller's JVM, so a remote client reads the server's settings.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;
import java.util.Properties;

import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.sampleCluster2.ejb.MyEjb1;

/**
 * Remote object of the stateless bean MyEjb1: it answers from the system properties of the JVM
 * that serves it, so a client can tell which server instance answered.
 */
public class JOnASMyEjb1SLR_1334853045Remote extends JSessionRemote implements MyEjb1 {

  public JOnASMyEjb1SLR_1334853045Remote(JSessionHome home) throws RemoteException {
    super(home);
  }

  @Override
  public String getProperty(String key) {
    // A key that is not set gives null, and the test checks this with a missing key.
    return System.getProperty(key);
  }

  @Override
  public Properties getInfoProps() {
    // The clone is a separate table, so changes the caller makes to it don't reach the JVM's own
    // properties.
    return (Properties) System.getProperties().clone();
  }
}

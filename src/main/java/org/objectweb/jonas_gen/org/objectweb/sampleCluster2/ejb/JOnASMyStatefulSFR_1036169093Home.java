/*
 * Acts as the home of MyStateful, where every create() builds a new remote object with an empty
 * log and no HTTP session id, so sessions made by one home share nothing.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.sampleCluster2.ejb.MyStateful;
import org.objectweb.sampleCluster2.ejb.MyStatefulHome;

/**
 * Home of the stateful bean MyStateful: each create() starts a new session.
 */
public class JOnASMyStatefulSFR_1036169093Home extends JSessionHome implements MyStatefulHome {

  public JOnASMyStatefulSFR_1036169093Home() throws RemoteException {
    // This is false here and true in the stateless home, and the test expects isSession() true but
    // isStatelessSession() false.
    super(MyStatefulHome.class, MyStateful.class, false);
  }

  @Override
  public MyStateful create() throws CreateException, RemoteException {
    return new JOnASMyStatefulSFR_1036169093Remote(this);
  }
}

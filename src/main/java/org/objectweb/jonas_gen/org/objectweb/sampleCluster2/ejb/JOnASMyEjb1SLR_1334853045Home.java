/*
 * Acts as the home of MyEjb1, where each no-argument create() builds a fresh remote object tied to
 * this home, so two calls never return the same object.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyEjb1Home;

/**
 * Home of the stateless bean MyEjb1: each create() gives a new remote object.
 */
public class JOnASMyEjb1SLR_1334853045Home extends JSessionHome implements MyEjb1Home {

  public JOnASMyEjb1SLR_1334853045Home() throws RemoteException {
    // The last argument is true here and false in the stateful home, and the test expects
    // isStatelessSession() to be true for this home.
    super(MyEjb1Home.class, MyEjb1.class, true);
  }

  @Override
  public MyEjb1 create() throws CreateException, RemoteException {
    return new JOnASMyEjb1SLR_1334853045Remote(this);
  }
}

/*
 * Adds only a no-argument create() to the EJBHome operations, which the test also uses.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the stateful bean.
 */
public interface MyStatefulHome extends EJBHome {
  MyStateful create() throws CreateException, RemoteException;
}

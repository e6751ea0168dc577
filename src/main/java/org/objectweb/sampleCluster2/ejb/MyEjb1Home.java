/*
 * Has a single create() with no arguments, as a stateless session home must.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the stateless bean.
 */
public interface MyEjb1Home extends EJBHome {
  MyEjb1 create() throws CreateException, RemoteException;
}

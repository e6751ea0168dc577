/*
 * Both calls declare RemoteException, as every method of an RMI remote interface must.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.EJBObject;

/**
 * Remote interface of the stateless bean: it answers from the JVM that serves it.
 */
public interface MyEjb1 extends EJBObject {
  String getProperty(String key) throws RemoteException;

  Properties getInfoProps() throws RemoteException;
}

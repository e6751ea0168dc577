/*
 * Each method declares RemoteException. getLogDump returns a StringBuffer, which a remote client
 * receives as a serialized copy.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the stateful bean: each session keeps its own log and HTTP session id.
 */
public interface MyStateful extends EJBObject {
  String getHTTPSessionId() throws RemoteException;

  void setHTTPSessionId(String HTTPSessionId) throws RemoteException;

  StringBuffer getLogDump() throws RemoteException;

  void log(String logMsg) throws RemoteException;
}

/*
 * Stand-in for the EJB container's base class of session bean homes: the application server that
 * hosts the beans can't be had here.
 */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

public abstract class JSessionHome extends JHome {

  protected JSessionHome(Class<?> homeClass, Class<?> remoteClass, boolean stateless) throws RemoteException {
    super(homeClass, remoteClass, stateless);
  }

  @Override
  public void remove(Object primaryKey) throws RemoveException {
    throw new RemoveException("session beans have no primary key");
  }
}

/*
 * Stand-in for the EJB container's bean metadata: the application server that hosts the beans
 * can't be had here. It travels by value, holding the home's remote reference.
 */
package org.objectweb.jonas_ejb.container;

import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

public class JMetaData implements EJBMetaData, Serializable {
  private final EJBHome home;

  private final Class<?> homeClass;

  private final Class<?> remoteClass;

  private final boolean session;

  private final boolean stateless;

  public JMetaData(EJBHome home, Class<?> homeClass, Class<?> remoteClass, boolean session, boolean stateless) {
    this.home = home;
    this.homeClass = homeClass;
    this.remoteClass = remoteClass;
    this.session = session;
    this.stateless = stateless;
  }

  @Override
  public EJBHome getEJBHome() {
    return home;
  }

  @Override
  public Class getHomeInterfaceClass() {
    return homeClass;
  }

  @Override
  public Class getRemoteInterfaceClass() {
    return remoteClass;
  }

  @Override
  public Class getPrimaryKeyClass() {
    throw new EJBException("session beans have no primary key");
  }

  @Override
  public boolean isSession() {
    return session;
  }

  @Override
  public boolean isStatelessSession() {
    return stateless;
  }
}

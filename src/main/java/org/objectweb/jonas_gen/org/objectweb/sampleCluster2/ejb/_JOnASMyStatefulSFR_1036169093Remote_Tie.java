/*
 * Serves CORBA requests for a stateful bean's remote interface. _invoke chooses a handler by
 * operation name. Each handler reads its argument, calls the bean in target, and writes a reply.
 * An attribute shows up as separate _get_ and _set_ operations for HTTPSessionId. setTarget must
 * run before requests, and orb(ORB) binds the servant to a CORBA 2.3 ORB. Strings and the
 * StringBuffer travel by value, with Class hints cached in static fields on first use.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class _JOnASMyStatefulSFR_1036169093Remote_Tie extends Servant implements Tie {
  /**
   * The bean for every call. It is null until setTarget, and a request before then surfaces as
   * UnknownException.
   */
  private JOnASMyStatefulSFR_1036169093Remote target = null;
  /**
   * The repository ids that _all_interfaces reports: the bean interface, then javax.ejb.EJBObject.
   */
  private static final String[] _type_ids = { "RMI:org.objectweb.sampleCluster2.ejb.MyStateful:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000" };
  static Class removeExceptionClass;

  static Class ejbObjectClass;

  static Class stringClass;

  /**
   * This field, like the other Class fields, is a hint resolved once through classForName and then
   * reused by all instances.
   */
  static Class stringBufferClass;

  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return _type_ids;
  }

  private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.EJBHome result = target.getEJBHome();
    OutputStream out = rh.createReply();
    Util.writeRemoteObject(out, result);
    return out;
  }

  /**
   * The id is written as a String value with the cached hint, matching how _set_HTTPSessionId
   * reads it.
   */
  private OutputStream _get_HTTPSessionId(InputStream in, ResponseHandler rh) throws Throwable {
    String result = target.getHTTPSessionId();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
    out.write_value(result, (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
    return out;
  }

  private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.Handle result = target.getHandle();
    OutputStream out = rh.createReply();
    Util.writeAbstractObject(out, result);
    return out;
  }

  /**
   * The StringBuffer is marshalled by value, so the client gets a copy of the log contents as they
   * stood at the call.
   */
  private OutputStream _get_logDump(InputStream in, ResponseHandler rh) throws Throwable {
    StringBuffer result = target.getLogDump();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
    out.write_value(result, (stringBufferClass != null) ? stringBufferClass
        : (stringBufferClass = classForName("java.lang.StringBuffer")));
    return out;
  }

  private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable {
    Object result = target.getPrimaryKey();
    OutputStream out = rh.createReply();
    Util.writeAny(out, result);
    return out;
  }

  /**
   * System exceptions are rethrown as they are. Other Throwables, including bean runtime errors
   * and NoClassDefFoundError from classForName, become UnknownException.
   */
  @Override
  public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
      throws SystemException {
    try {
      InputStream _in = (InputStream) in;
      // dispatch first on the length of the operation name
      switch (opName.length()) {
      // Cases share one length and have no break. "_get_handle" has 11 characters: it fails the
      // isIdentical check and matches the next one. An unknown 11-character name falls through
      // every later check, none of which can match, and reaches BAD_OPERATION.
      case 11:
        if (opName.equals("isIdentical")) {
          return isIdentical(_in, rh);
        }
        if (opName.equals("_get_handle")) {
          return _get_handle(_in, rh);
        }
      case 12:
        if (opName.equals("_get_EJBHome")) {
          return _get_EJBHome(_in, rh);
        }
        if (opName.equals("_get_logDump")) {
          return _get_logDump(_in, rh);
        }
      case 18:
        if (opName.equals("_get_HTTPSessionId")) {
          return _get_HTTPSessionId(_in, rh);
        }
        if (opName.equals("_set_HTTPSessionId")) {
          return _set_HTTPSessionId(_in, rh);
        }
      case 15:
        if (opName.equals("_get_primaryKey")) {
          return _get_primaryKey(_in, rh);
        }
      case 6:
        if (opName.equals("remove")) {
          return remove(_in, rh);
        }
      case 3:
        if (opName.equals("log")) {
          return log(_in, rh);
        }
      }
      throw new BAD_OPERATION();
    } catch (SystemException ex) {
      throw ex;
    } catch (Throwable ex) {
      throw new UnknownException(ex);
    }
  }

  /**
   * The setter reads the new value before calling the bean and answers with an empty reply, since
   * it returns nothing.
   */
  private OutputStream _set_HTTPSessionId(InputStream in, ResponseHandler rh) throws Throwable {
    String HTTPSessionId = (String) in.read_value((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
    target.setHTTPSessionId(HTTPSessionId);
    return rh.createReply();
  }

  /**
   * A missing hint class becomes NoClassDefFoundError, which _invoke reports as UnknownException.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Removes this servant from its POA. The POA exceptions are swallowed, so calling this on an
   * inactive servant has no effect.
   */
  @Override
  public void deactivate() {
    try {
      _poa().deactivate_object(_poa().servant_to_id(this));
    } catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
    } catch (org.omg.PortableServer.POAPackage.ObjectNotActive e) {
    } catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
    }
  }

  @Override
  public java.rmi.Remote getTarget() {
    return target;
  }

  /**
   * The argument arrives as an object reference typed as EJBObject, and the boolean answer is
   * written directly.
   */
  private OutputStream isIdentical(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.EJBObject ejbObject = (javax.ejb.EJBObject) in.read_Object((ejbObjectClass != null) ? ejbObjectClass
        : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
    boolean result = target.isIdentical(ejbObject);
    OutputStream out = rh.createReply();
    out.write_boolean(result);
    return out;
  }

  /**
   * The message is read as a String value, and the empty reply only confirms that the call
   * completed.
   */
  private OutputStream log(InputStream in, ResponseHandler rh) throws Throwable {
    String logMsg = (String) in.read_value((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
    target.log(logMsg);
    return rh.createReply();
  }

  @Override
  public ORB orb() {
    return _orb();
  }

  /**
   * Binds the servant through set_delegate. A non-CORBA 2.3 ORB is refused with BAD_PARAM.
   */
  @Override
  public void orb(ORB orb) {
    try {
      ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
    } catch (ClassCastException ex) {
      throw new BAD_PARAM("POA Servant needs an org.omg.CORBA_2_3.ORB");
    }
  }

  /**
   * A RemoveException is answered with an exception reply: its repository id, then the exception
   * by value. Success gives an empty reply.
   */
  private OutputStream remove(InputStream in, ResponseHandler rh) throws Throwable {
    try {
      target.remove();
    } catch (javax.ejb.RemoveException ex) {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, (removeExceptionClass != null) ? removeExceptionClass
          : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    return rh.createReply();
  }

  /**
   * The cast fails with ClassCastException for any Remote other than the generated remote type.
   */
  @Override
  public void setTarget(java.rmi.Remote target) {
    this.target = (JOnASMyStatefulSFR_1036169093Remote) target;
  }

  @Override
  public org.omg.CORBA.Object thisObject() {
    return this._this_object();
  }

}

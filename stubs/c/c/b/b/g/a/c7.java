// Stand-in for the ads library's native ad asset source (a remote interface).
package c.c.b.b.g.a;

import android.os.RemoteException;

public interface c7 {

    String b() throws RemoteException; // headline

    String f() throws RemoteException; // body

    String j() throws RemoteException; // call to action

    String h() throws RemoteException; // advertiser

    String k() throws RemoteException; // store

    String m() throws RemoteException; // price

    double i() throws RemoteException; // star rating, -1 = none

    c.c.b.b.e.a_2 A() throws RemoteException; // media view wrapper

    Object n() throws RemoteException; // video handle
}

/*
 * An RMI remote object that holds the registry which created it; the UnicastRemoteObject
 * constructor exports it when it is built.
 */
package app.template.debug;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

class RemoteDebugger extends UnicastRemoteObject implements Remote {

    protected RemoteDebugger(TemplateDebugRegistry registry) throws RemoteException {
        this.registry = registry;
    }

    private final TemplateDebugRegistry registry;
}

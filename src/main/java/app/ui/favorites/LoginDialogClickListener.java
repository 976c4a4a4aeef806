package app.ui.favorites;

import android.content.DialogInterface;

import com.codes.app.App;

import app.core.common.navigation.Navigator;
import app.core.routing.Router;

import java.util.Objects;

/**
 * Any button sends the user to the loginregister route, and the button index is ignored.
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final GroupListFragment fragment;
    public final int position;
    
    public LoginDialogClickListener( GroupListFragment fragment, int position ) {
        this.fragment = fragment;
        this.position = position;
    }
    
    @Override
    public final void onClick( DialogInterface dialog, int ignored ) {
        // redirect to loginregister page
        fragment.getClass();
        Objects.requireNonNull( (Router) App.instance.services.getRouter() );
        Navigator.navigate( "loginregister" );
    }
}

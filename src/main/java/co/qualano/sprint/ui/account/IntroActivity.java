/*
 * Entry screen for a signed-out user with two live choices: the already-a-member link opens
 * LoginActivity and the e-mail sign-up opens RegistryUI. Both open on top of this screen without
 * finishing it, so Back from either returns here.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRegistryIntroBinding;
import co.qualano.sprint.ui.base.BaseActivity;

/**
 * The first screen of a signed-out user: sign in, or sign up with an e-mail address.
 */
public class IntroActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the generated binding in one step.
        ActivityRegistryIntroBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_registry_intro);
        binding.tvAlreadyMember.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.tvSignEmail.setOnClickListener(v -> startActivity(new Intent(this, RegistryUI.class)));
        // The app has no sign-in through these services.
        binding.tvSignFacebook.setVisibility(View.GONE);
        binding.tvSignGoogle.setVisibility(View.GONE);
    }
}

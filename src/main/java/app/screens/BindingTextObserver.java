/*
 * Shows each observed value as text in a ResultBinding's tvResult. The value is cast to Integer,
 * so any other type throws ClassCastException, and null shows as "null".
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.databinding.ResultBinding;
import app.util.Checks;

public final class BindingTextObserver implements Observer {
    public final ResultBinding binding;

    public BindingTextObserver(ResultBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        ResultBinding binding = this.binding;
        Integer score = (Integer) o;

        Checks.checkParam(binding, "$binding");
        binding.tvResult.setText(String.valueOf(score));
    }
}
